/*
 * Maps a query cursor to a TimeRange built from the first column of the cursor's next row and the
 * value given at construction. The cursor must still have a row left to read.
 */
package app.eventstore;

import android.database.Cursor;

import health.TimeRange;

public final class TransportContextCursorMapper implements SqlEventStore.Mapper {
   public final long priority;

   public TransportContextCursorMapper(long priority) {
      this.priority = priority;
   }

   @Override
   public final Object apply(Object value) {
      Cursor cursor = (Cursor)value;
      cursor.moveToNext();
      long firstValue = cursor.getLong(0);
      return new TimeRange(firstValue, this.priority);
   }
}
