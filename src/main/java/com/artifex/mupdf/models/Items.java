/*
 * Room entity and Parcelable in one: PdfDao_Impl fills it from table rows, and screens hand it
 * between components as a parcel. The constructor leaves id at 0, so a new object gets its id from
 * the database on insert, and an object read back receives its id through setId. id, name and uri
 * are the only fields with setters; day, size and type are fixed once constructed.
 */
package com.artifex.mupdf.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One bookmarked PDF file: a row of the `Items` table of PdfsDatabase. */
@Entity(tableName = "Items")
public class Items implements Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset, so SQLite picks the next id when such an
     * object is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String day;
    private String size;
    private String uri;
    private int type;

    public Items(String name, String day, String size, String uri, int type) {
        this.name = name;
        this.day = day;
        this.size = size;
        this.uri = uri;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, name, day, size, uri, type.
     * Changing one order without the other shifts every later value.
     */
    protected Items(Parcel in) {
        id = in.readInt();
        name = in.readString();
        day = in.readString();
        size = in.readString();
        uri = in.readString();
        type = in.readInt();
    }

    /**
     * Lets Android rebuild an Items from a parcel, id included, so a bookmark passed between
     * screens still points at its row.
     */
    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public String getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(day);
        dest.writeString(size);
        dest.writeString(uri);
        dest.writeInt(type);
    }
}
