/*
 * Reads objects in the ParcelWriter layout. readHeader gives the absolute end position, and each
 * field is then a header holding an id and a length, followed by the value. The value readers
 * consume the length first, then read by type. readString and createTypedList jump to start plus
 * length, so any padding left in the field is passed over. ensureAtEnd checks that the caller
 * landed exactly on the end.
 */
package parcels;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what ParcelWriter writes.
 */
public final class ParcelReader {

	private ParcelReader() {}

	/** Reads an object's length and returns the position where the object ends. */
	public static int readHeader(Parcel parcel) {
		int size = parcel.readInt();
		return parcel.dataPosition() + size;
	}

	public static int readFieldHeader(Parcel parcel) {
		return parcel.readInt();
	}

	public static int getFieldId(int header) {
		// Example: header 0x00040003 gives id 3, with length 4 in the high half.
		return header & 0xFFFF;
	}

	/** Reads the length of the field whose header was read. */
	private static int readSize(Parcel parcel, int header) {
		int size = header >>> 16;
		// A string or list field has the header 0xFFFF0000 | id, so its length comes from the next
		// int.
		return size == 0xFFFF ? parcel.readInt() : size;
	}

	public static void skipField(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static int readInt(Parcel parcel, int header) {
		// The length is read here only to step past a separate size int, if there is one; the
		// value is then read at its fixed width.
		readSize(parcel, header);
		return parcel.readInt();
	}

	public static long readLong(Parcel parcel, int header) {
		readSize(parcel, header);
		return parcel.readLong();
	}

	public static boolean readBoolean(Parcel parcel, int header) {
		return readInt(parcel, header) != 0;
	}

	/** Gives null for an empty field. */
	public static String readString(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		// A zero length is the empty field ParcelWriter writes for null when writeNull is set.
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Gives null for an empty field. */
	public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = readSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		ArrayList<T> list = parcel.createTypedArrayList(creator);
		parcel.setDataPosition(start + size);
		return list;
	}

	/** Refuses an object whose reading stopped short of, or ran past, its end. */
	public static void ensureAtEnd(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new BadParcelableException("Object ends at " + end + ", reading stopped at " + parcel.dataPosition());
		}
	}
}
