/*
 * Keeps a local SQLite database through SQLiteOpenHelper, with one table of lines that carry a
 * numeric type column and one table of line types, both created on first open. Callers write by
 * handing GuardaSQL an array of SQL strings, which run together in one transaction. They read
 * through EnviarCursor, which returns a raw-query cursor that the caller must close, together with
 * the helper.
 */
package com.privalor.BD;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class bbdd extends SQLiteOpenHelper{
	
	// VARIABLES DE CLASE 
	private static String name = "privaLor";
	private static int version = 1;
	private static SQLiteDatabase.CursorFactory cursorFactory = null;
	
	/**
	 * Other classes spell these table names out in their own SQL strings, so renaming one here
	 * also means changing those queries.
	 */
	protected static String TableLineas = "zz_lineas";	 
	protected static String TableTipoLinea = "zz_tipoLineas";	

	// SQL DE CREACION
	private String SQLCreateLineas = "CREATE TABLE " + TableLineas +
				" (id INT PRIMARY KEY ASC, linea VARCHAR(5), codLinea VARCHAR(4), descripcionLinea VARCHAR(200), tipoLinea INT, color VARCHAR(6) )";
	
	private String SQLCreateTipoLineas = "CREATE TABLE " + TableTipoLinea +
			" (id INT PRIMARY KEY ASC, nombre VARCHAR(200), imagen VARCHAR(200), texto VARCHAR(200))";

	// CONSTRUCTOR DE LA CLASE
	public bbdd(Context context) {
		super(context, name, cursorFactory, version);
	}	
	
	/**
	 * SQLiteOpenHelper calls this only when the database file does not exist yet, so both tables
	 * are created together.
	 */
	public void onCreate(SQLiteDatabase sqLiteDatabase){
		sqLiteDatabase.execSQL(SQLCreateLineas);
		sqLiteDatabase.execSQL(SQLCreateTipoLineas);
	}

	public void GuardaSQL(String[] listSQL) {

		// A null or empty array returns without opening the database.
		if (listSQL != null && listSQL.length > 0) {
			SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

			if (sqLiteDatabase != null) {

				// Transaccion

				sqLiteDatabase.beginTransaction();
				try {

				for (int i = 0; i < listSQL.length; i++) {
					// Empty strings are skipped. If any statement throws, setTransactionSuccessful
					// is never reached and endTransaction rolls back the whole batch.
					if (!"".equals(listSQL[i])) {
						sqLiteDatabase.execSQL(listSQL[i]);
					}

				}

				sqLiteDatabase.setTransactionSuccessful();

				} finally {
				sqLiteDatabase.endTransaction();
				// The database is closed after every batch, so the next call reopens it through
				// getWritableDatabase.
				sqLiteDatabase.close();
				}
			}

		}
	}
	
	 public Cursor EnviarCursor(final String SQL){
	        // The SQL runs exactly as given, with no bound arguments, and the cursor stays open
	        // for the caller.
	        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
	        return sqLiteDatabase.rawQuery(SQL, null);
	 }
	 
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int vactual, int vnueva) {
		sqLiteDatabase.execSQL(SQLCreateLineas);
		sqLiteDatabase.execSQL(SQLCreateTipoLineas);
	}

	

}
