/*
 * Rebuilds an EntryList from a tagged-field parcel by walking fields up to the object's end
 * position, taking field 1 as the status code and field 2 as a typed list of ConnectionInfo.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class EntryListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    ArrayList entries = null;
    int statusCode = 0;
    // Fields may come in any order; unknown ids are skipped, and absent fields keep their defaults
    // of status 0 and a null list.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipField(parcel, header);
        } else {
          entries = ParcelReader.createTypedList(parcel, header, ConnectionInfo.CREATOR);
        }
      } else {
        statusCode = ParcelReader.readInt(parcel, header);
      }
    }
    // Checks that the cursor ended exactly at the end position read from the header.
    ParcelReader.ensureAtEnd(parcel, end);
    return new EntryList(statusCode, entries);
  }

  @Override
  public final Object[] newArray(int size) {
    return new EntryList[size];
  }
}
