/*
 * Stores favourite file paths in one SQLite table. addFavourite inserts a row, deleteFavouriteFile
 * removes rows by exact path, getFavouriteList returns every row as a PhotoData marked favourite,
 * and isFileFavourite tests for any matching row. Each method opens the database through the
 * helper when it is called.
 */
package com.lanbetec.photos.video.moment.blackgallery.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {

    public static final String TABLE_FAVOURITES = "Favourites";
    public static final String DB_NAME="gallery_app.db";
    public static final int VERSION = 1;
    public static final String COLUMN_ID = "Id";
    public static final String COLUMN_FILE_PATH = "File_Path";

    /**
     * File_Path has no UNIQUE constraint, so adding the same path twice stores two rows and
     * getFavouriteList returns that path twice.
     */
    private final String CREATE_TABLE_QUERY = "CREATE TABLE " + TABLE_FAVOURITES + " ( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + COLUMN_FILE_PATH + " TEXT)";

    public Database(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist.
        db.execSQL(CREATE_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("alter table " + TABLE_FAVOURITES + "");
    }

    public void addFavourite(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_FILE_PATH, path);
        db.insert(TABLE_FAVOURITES, null, contentValues);
    }

    public void deleteFavouriteFile(String path){
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with that path, so duplicate rows go together.
        db.delete(TABLE_FAVOURITES,COLUMN_FILE_PATH + " =?",new String[]{path});
    }

    public ArrayList<PhotoData> getFavouriteList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PhotoData> photoList = new ArrayList<>();
        // There is no WHERE or ORDER BY clause, so every row is returned in whatever order SQLite
        // yields.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_FAVOURITES , null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH));
                PhotoData p=new PhotoData();
                p.setFilePath(path);
                // Every stored row is a favourite, so the flag is set without a lookup.
                p.setFavorite(true);
                photoList.add(p);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return photoList;
    }
    public boolean isFileFavourite(String path){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor =db.rawQuery("SELECT * FROM "+TABLE_FAVOURITES+" WHERE "+COLUMN_FILE_PATH+" =?",new String[]{path});
        // One or more matching rows, duplicates included, count as a favourite.
        if(cursor.getCount()>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
}
