/*
 * Stores favourite videos in one SQLite table, with video id, title and duration kept as text.
 * addFavourite checks for a row with the same video id before it inserts, so this helper keeps ids
 * unique even though the schema does not. Reads return raw cursors over all columns, which the
 * caller owns and must close.
 */
package com.daltelio.desivideos.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouritesDbHelper extends SQLiteOpenHelper {
    public FavouritesDbHelper(Context context){
        super(context, "kids_tube_cartoons.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table my_favourite (id INTEGER PRIMARY KEY AUTOINCREMENT,video_id TEXT,title TEXT,duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops every saved favourite and then recreates an empty table.
        sqLiteDatabase.execSQL("DROP TABLE my_favourite");
        onCreate(sqLiteDatabase);
    }

    public Cursor getFavourites()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every saved row; closing the cursor is left to the caller.
        return db.rawQuery( "select * from my_favourite", null );
    }

    public boolean addFavourite(String videoId, String title, String duration)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("video_id",videoId);
        contentValues.put("title",title);
        contentValues.put("duration",duration);

        Cursor result = db.rawQuery( "select * from my_favourite where video_id = ?", new String[]{String.valueOf(videoId)} );
        int matches = result.getCount();
        result.close();
        // A video id that is already saved returns false and writes nothing.
        if(matches == 0)
        {
            long res = db.insert("my_favourite", null, contentValues);
            // insert returns -1 on failure, which becomes false here.
            return res != -1;
        }
        else
        {
            return false;
        }


    }

    public Cursor findFavourite(String videoId){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery( "select * from my_favourite where video_id = ?", new String[]{String.valueOf(videoId)} );
    }

    public Integer removeFavourite(String videoId)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 when the id was not saved.
        return db.delete("my_favourite", "video_id = ?", new String[]{videoId});
    }
}
