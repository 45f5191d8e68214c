/*
 * Writes the layout ParcelReader reads. Fixed-width values get a header that holds their length.
 * Strings and typed lists get the 0xFFFF marker and a length int, which is filled in after the
 * value by going back to its placeholder. beginObject and finishObject also pair up for whole
 * objects: the caller keeps the returned start and calls finishObject after writing all of the
 * content.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes an object as a length followed by its fields. Each field starts with a header that holds
 * its id in the low 16 bits and its length in the high 16 bits; a field of unknown length has
 * 0xFFFF there, and its length follows the header as an int.
 */
public final class ParcelWriter {

	private ParcelWriter() {}

	/** Writes the object's length as a placeholder and returns where its content starts. */
	public static int beginObject(Parcel parcel) {
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/** Fills in the length of the object or field whose content starts at start. */
	public static void finishObject(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		// start - 4 is the placeholder int written just before start. Example: placeholder at 0,
		// start 4, content ending at 44: 40 is written at 0, and the position returns to 44.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	private static void writeHeader(Parcel parcel, int id, int size) {
		// Example: id 5 with length 4 gives 0x00040005. An id above 0xFFFF would spill into the
		// length bits.
		parcel.writeInt(size << 16 | id);
	}

	private static int beginField(Parcel parcel, int id) {
		parcel.writeInt(0xFFFF0000 | id);
		// The field's length int comes right after its header, so beginObject's placeholder serves
		// as that length, and finishObject fills it in.
		return beginObject(parcel);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value);
	}

	public static void writeLong(Parcel parcel, int id, long value) {
		writeHeader(parcel, id, 8);
		parcel.writeLong(value);
	}

	public static void writeBoolean(Parcel parcel, int id, boolean value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value ? 1 : 0);
	}

	/** A null value is written as an empty field when writeNull is set, and left out otherwise. */
	public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
		if (value == null) {
			if (writeNull) {
				// Writes a zero length in the header and nothing after it, which the reader turns
				// back into null.
				writeHeader(parcel, id, 0);
			}
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeString(value);
		finishObject(parcel, start);
	}

	/** A null list is written as an empty field when writeNull is set, and left out otherwise. */
	public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
		if (list == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeTypedList(list);
		finishObject(parcel, start);
	}
}
