/*
 * Holds only a constant taken from the app's R class; the private constructor blocks instances.
 */
package res;

import melvetix.signal_generator_2.R;

/**
 * Marks the package whose string resources ResourceStringLoader looks names up in.
 */
public final class LibraryStrings {

	private LibraryStrings() {}

	/** The id of a string resource of the app. */
	public static final int marker = R.string.signals_directory;
}
