/*
 * Round-trips the parcel records: each one is written, the parcel is rewound, and the record is
 * read back with its CREATOR. Also checks that an unknown field written by ParcelWriter is
 * skipped, and that a header length that disagrees with the fields is refused.
 */
package auth.common.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcels.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {

	/**
	 * The marshalled bytes are the record's full written form, so equal bytes mean every written
	 * field came back with the same value.
	 */
	private static byte[] bytes(Parcelable record) {
		Parcel parcel = Parcel.obtain();
		record.writeToParcel(parcel, 0);
		byte[] bytes = parcel.marshall();
		parcel.recycle();
		return bytes;
	}

	private static <T> T readBack(Parcelable record, Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		record.writeToParcel(parcel, 0);
		// Rewinds to the object's length header, so the creator reads from the start.
		parcel.setDataPosition(0);
		T copy = creator.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	@Test
	public void displayInfoKeepsItsValues() {
		DisplayInfo copy = readBack(new DisplayInfo(3, true, false, 1080, 1920), DisplayInfo.CREATOR);

		assertEquals(3, copy.getId());
		assertTrue(copy.isActive());
		assertEquals(false, copy.isVisible());
		assertEquals(1080, copy.getWidth());
		assertEquals(1920, copy.getHeight());
	}

	@Test
	public void connectionInfoKeepsItsValues() {
		// 1L << 40 needs more than 32 bits, so a value cut down to an int would show in the bytes.
		ConnectionInfo info = new ConnectionInfo(1, 10042, 4225, 1000L, 1L << 40, "pkg.name", "account", 5, -7);

		assertArrayEquals(bytes(info), bytes(readBack(info, ConnectionInfo.CREATOR)));
	}

	@Test
	public void entryListKeepsItsEntriesOrTheirAbsence() {
		EntryList list = new EntryList(2, Arrays.asList(
				new ConnectionInfo(1, 2, 3, 4L, 5L, "a", "b", 6, 7),
				new ConnectionInfo(8, 9, 10, 11L, 12L, "c", "d", 13, 14)));
		EntryList copy = readBack(list, EntryList.CREATOR);
		// A null entry list must come back as null, not as an empty list.
		EntryList empty = readBack(new EntryList(5, null), EntryList.CREATOR);

		assertEquals(2, copy.getEntries().size());
		assertArrayEquals(bytes(list), bytes(copy));
		assertEquals(5, empty.getStatusCode());
		assertNull(empty.getEntries());
	}

	@Test
	public void unknownFieldIsSkipped() {
		Parcel parcel = Parcel.obtain();
		int start = ParcelWriter.beginObject(parcel);
		ParcelWriter.writeInt(parcel, 1, 7);
		// Ids 42 and 43 are not DisplayInfo's. The string carries its length as an int after the
		// header and the long has length 8 in its header, and both are skipped by those lengths.
		ParcelWriter.writeString(parcel, 42, "from a newer writer", false);
		ParcelWriter.writeLong(parcel, 43, 99L);
		ParcelWriter.writeInt(parcel, 5, 480);
		ParcelWriter.finishObject(parcel, start);
		parcel.setDataPosition(0);

		// Fields 2 to 4 are absent, so they keep their defaults.
		DisplayInfo info = DisplayInfo.CREATOR.createFromParcel(parcel);

		assertEquals(7, info.getId());
		assertEquals(480, info.getHeight());
	}

	@Test
	public void recordWhoseLengthDoesNotMatchIsRefused() {
		Parcel parcel = Parcel.obtain();
		new DisplayInfo(3, true, false, 1080, 1920).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		int length = parcel.readInt();
		parcel.setDataPosition(0);
		// Shortening the recorded length by 4 moves end inside the last field. Reading that field
		// then ends 4 bytes past end, and ensureAtEnd throws.
		parcel.writeInt(length - 4);
		parcel.setDataPosition(0);

		assertThrows(BadParcelableException.class, () -> DisplayInfo.CREATOR.createFromParcel(parcel));
	}
}
