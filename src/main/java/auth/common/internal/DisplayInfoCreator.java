/*
 * Rebuilds a DisplayInfo from the ParcelWriter layout. Fields are read by id until the recorded
 * end, and unknown ids are skipped by their length. The position must then land exactly on that
 * end. A missing field stays 0 or false.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class DisplayInfoCreator implements Parcelable.Creator<DisplayInfo> {

  @Override
  public final DisplayInfo createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int id = 0, width = 0, height = 0;
    boolean active = false, visible = false;
    // Ids and types match DisplayInfo.writeToParcel; any other id is skipped.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1: id = ParcelReader.readInt(parcel, header); break;
        // Booleans are sent as ints, and any nonzero value reads as true.
        case 2: active = ParcelReader.readBoolean(parcel, header); break;
        case 3: visible = ParcelReader.readBoolean(parcel, header); break;
        case 4: width = ParcelReader.readInt(parcel, header); break;
        case 5: height = ParcelReader.readInt(parcel, header); break;
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new DisplayInfo(id, active, visible, width, height);
  }

  @Override
  public final DisplayInfo[] newArray(int size) {
    return new DisplayInfo[size];
  }
}
