/*
 * Rebuilds a ConnectionInfo from a parcel in the ParcelWriter layout. It reads the object's
 * length, takes fields by id until that end, and passes the values to the constructor. A field
 * absent from the parcel keeps its zero or null default, so the order of fields in the parcel does
 * not matter.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator<ConnectionInfo> {

  @Override
  public final ConnectionInfo createFromParcel(Parcel parcel) {
    // end is an absolute parcel position, and it bounds the field loop below.
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0, callerUid = 0, flags = 0, priority = 0, sourceId = 0;
    long startTime = 0, endTime = 0;
    String packageName = null, accountName = null;
    // Ids and types match ConnectionInfo.writeToParcel; any other id is skipped.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1: versionCode = ParcelReader.readInt(parcel, header); break;
        case 2: callerUid = ParcelReader.readInt(parcel, header); break;
        case 3: flags = ParcelReader.readInt(parcel, header); break;
        case 4: startTime = ParcelReader.readLong(parcel, header); break;
        case 5: endTime = ParcelReader.readLong(parcel, header); break;
        case 6: packageName = ParcelReader.readString(parcel, header); break;
        case 7: accountName = ParcelReader.readString(parcel, header); break;
        case 8: priority = ParcelReader.readInt(parcel, header); break;
        case 9: sourceId = ParcelReader.readInt(parcel, header); break;
        // skipField moves ahead by the length given in the header, so a field from a newer writer
        // leaves the fields after it readable.
        default: ParcelReader.skipField(parcel, header);
      }
    }
    // Throws BadParcelableException when the last field read stopped short of, or ran past, the
    // recorded length.
    ParcelReader.ensureAtEnd(parcel, end);
    return new ConnectionInfo(versionCode, callerUid, flags, startTime, endTime, packageName, accountName, priority, sourceId);
  }

  @Override
  public final ConnectionInfo[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
