package auth.common.internal;

import android.content.Context;
import android.content.res.Resources;

import res.LibraryStrings;

public class ResourceStringLoader {

  /** Resources of the given context */
  private final Resources resources;

  /**
   * Name of the package that holds the library's string resources
   */
  private final String packageName;

  /**
   * Allows to load an Android string resource which cannot be referenced directly.
   *
   * @param context the application context
   */
  public ResourceStringLoader(Context context) {
    Checks.checkNotNull(context);
    resources = context.getResources();
    // Lookups are made in the package that owns LibraryStrings.marker, which need not be the app's
    // own package.
    packageName = resources.getResourcePackageName(LibraryStrings.marker);
  }

  /**
   * Find a string resource by its name. Return null if no such
   * string was located.
   *
   * @param resourceName the name of the resource
   */
  public String getStringByName(String resourceName) {
    int id = resources.getIdentifier(resourceName, "string", packageName);

    // 0 is never a valid resource id, so it marks a name that was not found.
    return id == 0 ? null : resources.getString(id);
  }
}
