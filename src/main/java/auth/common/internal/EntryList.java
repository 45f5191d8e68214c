/*
 * Parcelable result holding a status code and a list of ConnectionInfo entries, written as fields
 * 1 and 2 and rebuilt by EntryListCreator.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

public class EntryList extends BaseParcelable  {

	public static final Parcelable.Creator<EntryList> CREATOR = new EntryListCreator();

	private final int statusCode;
	/**
	 * Not final because addEntry creates the list lazily; it is null when constructed with null or
	 * read from a parcel without field 2.
	 */
	private  List entries;

	public EntryList(int statusCode, List entries) {
		this.statusCode = statusCode;
		this.entries = entries;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final List getEntries() {
		return entries;
	}

	/**
	 * Entries go into the same list the constructor received, so a caller still holding that list
	 * sees them too.
	 */
	public final void addEntry(ConnectionInfo entry) {
		if (this.entries == null) {
			this.entries = new ArrayList();
		}

		this.entries.add(entry);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int parcelFlags) {
		int start = ParcelWriter.beginObject(parcel);
		ParcelWriter.writeInt(parcel, 1, statusCode);
		ParcelWriter.writeTypedList(parcel, 2, this.entries, false);
		ParcelWriter.finishObject(parcel, start);
	}
}
