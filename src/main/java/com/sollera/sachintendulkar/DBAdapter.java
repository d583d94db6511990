package com.sollera.sachintendulkar;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollera.sachintendulkar.quiz.Question;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves a prebuilt questions database that is copied from a bundled resource into the app's
 * databases folder.
 */
public class DBAdapter extends SQLiteOpenHelper {

	public static String PACKAGE_NAME = "com.sollera.sachintendulkar";
	/**
	 * The folder that getDatabasePath gives, set by the constructor.
	 */
	private static String DB_PATH;

	private static String DB_NAME = "questionsdb";

	private SQLiteDatabase myDataBase;

	public DBAdapter(Context context) {
		// Raising the version number makes onUpgrade copy the bundled file again over the existing
		// one.
		super(context, DB_NAME, null, 2);
		System.out.println("DBAdapter()------>");

		myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Left empty because the schema comes from the copied file, not from SQL here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (newVersion > oldVersion) {
			try {
				copyDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	private final Context myContext;

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 */
	public void createDataBase() throws IOException {

		// Skips the copy when the file is already present, so updated bundled content only arrives
		// through onUpgrade.
		boolean dbExist = checkDataBase(myContext, DB_NAME);

		if (!dbExist) {
			// Creating and then closing the helper database makes the databases directory exist
			// before the file is written into it.
			this.getWritableDatabase();

			System.out.println("createDataBase()--444444----dbExist---> "
					+ dbExist);

			this.close();
			try {
				copyDataBase();
				System.out.println("createDataBase()--555555----dbExist---> "
						+ dbExist);
			} catch (IOException e) {
				// Any copy failure becomes an Error, which catch blocks for exceptions do not
				// intercept.
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(Context context, String DbName) {
		return context.getDatabasePath(DbName).exists();
	}

	/**
	 * Copies the database bundled under /res/raw to the database folder of
	 * the app, from where it can be accessed and handled. This is done by
	 * transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// getResourceAsStream returns null when the resource is not found.
		InputStream myInput = getClass().getResourceAsStream("/res/raw/"
				+ DB_NAME);

		System.out.println("copyDataBase()--1111111----myInput---> " + myInput);

		String outFileName = DB_PATH + DB_NAME;

		System.out.println("copyDataBase()--2222222----outFileName---> "
				+ outFileName);

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1 KB chunks until read reports the end of the stream.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Must be called before getQuestionSet or getSelectedContent, which query myDataBase directly.
	 */
	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		System.out
				.println("openDataBase()--1111111----myPath---> " + myPath);
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public synchronized void close() {
		// Closes the separately opened handle as well as the helper's own.
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	public List<Question> getQuestionSet(int diff, int setSize) {
		
		Question currentQ;
		List<Question> questionSet = new ArrayList<Question>();
		// Returns at most setSize rows of the given difficulty in random order, and fewer if the
		// table holds fewer.
		String query = "SELECT * FROM QUESTIONS WHERE DIFFICULTY=" + diff
				+ " ORDER BY RANDOM() LIMIT " + setSize;
		Cursor cur = myDataBase.rawQuery(query, null);
		while (cur.moveToNext()) {
			currentQ = new Question();
			// Column 0 is skipped and columns 1 to 5 are read by position, so the QUESTIONS column
			// order must stay fixed.
			currentQ.setQuestion(cur.getString(1));
			currentQ.setAnswer(cur.getString(2));
			currentQ.setOption1(cur.getString(3));
			currentQ.setOption2(cur.getString(4));
			currentQ.setOption3(cur.getString(5));
			currentQ.setRating(diff);
			questionSet.add(currentQ);
		}
		cur.close();
		return questionSet;

	}

	/**
	 * Returns the row with Key 1, or null if the query throws.
	 */
	public Cursor getSelectedContent() {
		Cursor cursorsql = null;
		try {
			cursorsql = myDataBase
					.rawQuery(
							"SELECT Key,Data ,Image,Name FROM biography where Key="
									+ 1 + "", null);
		} catch (Exception e) {
			System.out.println("Exception is --> " + e.getMessage());
		}
		return cursorsql;
	}

}
