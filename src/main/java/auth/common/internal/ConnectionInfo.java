/*
 * Immutable record of one connection (version, caller uid, flags, start and end times, package and
 * account names, priority and source id) that serializes itself as a tagged-field object. Each
 * value goes under a fixed id from 1 to 9, ConnectionInfoCreator is the CREATOR used to rebuild
 * instances, and EntryList writes lists of these records.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

public class ConnectionInfo extends BaseParcelable {

	private final String packageName;
	private final String accountName;

	private final int callerUid;
	private final int flags;
	private final long startTime;
	private final long endTime;
	private final int priority;
	private final int sourceId;
	private final int versionCode;

	public ConnectionInfo(int versionCode, int callerUid, int flags, long startTime, long endTime,
						  String packageName, String accountName, int priority, int sourceId) {
		this.versionCode = versionCode;
		this.callerUid = callerUid;
		this.flags = flags;
		this.startTime = startTime;
		this.endTime = endTime;
		this.packageName = packageName;
		this.accountName = accountName;
		this.priority = priority;
		this.sourceId = sourceId;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int parcelFlags) {
		// beginObject returns the position that finishObject needs to close the object, so the two
		// calls must bracket every field write.
		int start = ParcelWriter.beginObject(parcel);
		// Field ids are the wire contract: a reader matches on them, so renumbering or reusing an
		// id breaks parcels exchanged with the other side.
		ParcelWriter.writeInt(parcel, 1, this.versionCode);
		ParcelWriter.writeInt(parcel, 2, this.callerUid);
		ParcelWriter.writeInt(parcel, 3, this.flags);
		ParcelWriter.writeLong(parcel, 4, this.startTime);
		ParcelWriter.writeLong(parcel, 5, this.endTime);
		ParcelWriter.writeString(parcel, 6, this.packageName, false);
		ParcelWriter.writeString(parcel, 7, this.accountName, false);
		ParcelWriter.writeInt(parcel, 8, this.priority);
		ParcelWriter.writeInt(parcel, 9, this.sourceId);
		ParcelWriter.finishObject(parcel, start);
	}

	public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
}
