/*
 * Manages a local SQLite database with one table of ID and Name rows. onCreate builds the table
 * the first time the database is opened, and isNameExists checks that table for an exact name
 * match.
 */
package com.zenteza.app.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {

    /**
     * Returns true when at least one row's Name equals the argument. The name is bound as a query
     * parameter rather than pasted into the SQL text.
     */
    fun isNameExists(name: String): Boolean {
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $COLUMN_NAME=?", arrayOf(name))
        val exists = cursor.count > 0
        // Only the row count is needed, so the cursor is closed before returning.
        cursor.close()
        return exists
    }
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    companion object {
        // If you change the database schema, you must increment the database version.
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "MyDatabase.db"
        const val TABLE_NAME = "MyTable"
        private const val COLUMN_ID = "ID"
        private const val COLUMN_NAME = "Name"
        /**
         * Expands to CREATE TABLE MyTable (ID INTEGER PRIMARY KEY, Name TEXT).
         */
        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY, " +
                    COLUMN_NAME + " TEXT)"
    }
}
