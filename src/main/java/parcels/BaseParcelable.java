/*
 * Reports no special contents, such as file descriptors, for every subclass record.
 */
package parcels;

import android.os.Parcelable;

/**
 * Parcelable base of the records that write themselves with ParcelWriter.
 */
public abstract class BaseParcelable implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}
}
