/*
 * Immutable description of a display (id, active and visible flags, width and height) exposed
 * through getters and written as a tagged-field object with ids 1 to 5. writeToParcel reads the
 * values back through the getters, and DisplayInfoCreator is the CREATOR the framework uses to
 * rebuild instances.
 */
package auth.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

public class DisplayInfo extends  BaseParcelable {

	private final  int id;
	private final  boolean active;
	private final  boolean visible;
	private final  int width;
	private final  int height;

	public DisplayInfo( int id,  boolean active,  boolean visible,  int width,  int height) {
		this.id = id;
		this.active = active;
		this.visible = visible;
		this.width = width;
		this.height = height;
	}

	 public int getWidth() {
		return this.width;
	}

	 public int getHeight() {
		return this.height;
	}

	 public boolean isActive() {
		return this.active;
	}

	 public boolean isVisible() {
		return this.visible;
	}

	 public int getId() {
		return this.id;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int parcelFlags) {
		// Ids 1 to 5 must match what DisplayInfoCreator expects; start is handed to finishObject
		// to close the object begun here.
		int start = ParcelWriter.beginObject(parcel);
		ParcelWriter.writeInt(parcel, 1, getId());
		ParcelWriter.writeBoolean(parcel, 2, isActive());
		ParcelWriter.writeBoolean(parcel, 3, isVisible());
		ParcelWriter.writeInt(parcel, 4, getWidth());
		ParcelWriter.writeInt(parcel, 5, getHeight());
		ParcelWriter.finishObject(parcel, start);
	}

	public static final Parcelable.Creator<DisplayInfo> CREATOR = new DisplayInfoCreator();
}
