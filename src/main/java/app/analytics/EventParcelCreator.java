/*
 * Writes an EventParcel as a header-framed object with numbered fields, then reads it back by
 * walking those fields until the header's end position. Field ids 2 to 5 must match between
 * writeFields and createFromParcel.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;
import safeparcel.ParcelReader;

public final class EventParcelCreator
  implements Parcelable.Creator
{
  public static void writeFields(EventParcel event, Parcel parcel, int flags)
  {
    // The value this returns is passed to finishObjectHeader at the end to close the object.
    int i = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 2, event.name);
    ParcelWriter.writeParcelable(parcel, 3, event.params, flags);
    ParcelWriter.writeString(parcel, 4, event.origin);
    // The timestamp has no writer helper here, so a size header of 8 bytes is written before the
    // raw long.
    ParcelWriter.writeSizeHeader(parcel, 5, 8);
    parcel.writeLong(event.timestamp);
    ParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    String origin = null;
    long timestamp = 0L;
    String name = null;
    EventBundle params = null;
    // Fields can arrive in any order. Any id that is not sent leaves its default of null or 0L.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (65535 & header)
      {
      default:
        // Unknown field ids are skipped, so a parcel with extra fields can still be read.
        ParcelReader.skipUnknownField(parcel, header);
        break;
      case 2:
        name = ParcelReader.readString(parcel, header);
        break;
      case 3:
        params = (EventBundle)ParcelReader.readParcelable(parcel, header, EventBundle.CREATOR);
        break;
      case 4:
        origin = ParcelReader.readString(parcel, header);
        break;
      case 5:
        timestamp = ParcelReader.readLong(parcel, header);
      }
    }
    // This closes the object that readHeader opened, using the end position it returned.
    ParcelReader.finishHeader(parcel, end);
    return new EventParcel(name, params, origin, timestamp);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new EventParcel[size];
  }
}
