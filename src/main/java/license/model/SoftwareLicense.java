/*
 * Value type for one library's license entry: four fields set once in the constructor, with
 * equals, hashCode and toString covering all four. Any field may be null; equality treats two
 * nulls as equal and hashing counts a null as 0.
 */
package license.model;

import java.util.List;
import java.util.Objects;

/**
 * Defines the attributes of a software license, should be used to exchange data with
 * the UI layer.
 */
public final class SoftwareLicense {
  private final String name;
  private final String copyrightNotice;
  /**
   * Stored as passed; the list's own equals and hashCode decide how this field affects
   * SoftwareLicense equality.
   */
  private final List<String> licenses;
  private final String website;

  public SoftwareLicense(String name, String copyrightNotice, List<String> licenses, String website) {
    this.name = name;
    this.copyrightNotice = copyrightNotice;
    this.licenses = licenses;
    this.website = website;
  }

  public final String getCopyrightNotice() {
    return copyrightNotice;
  }

  public final List<String> getLicenses() {
    return licenses;
  }

  public final String getName() {
    return name;
  }

  public final String getWebsite() {
    return website;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference returns true at once; otherwise all four fields must match by
    // Objects.equals, and null or non-SoftwareLicense arguments fall through to false.
    if (this != o) {
      if (o instanceof SoftwareLicense) {
        SoftwareLicense other = (SoftwareLicense) o;
        if (Objects.equals(name, other.name) && Objects.equals(copyrightNotice, other.copyrightNotice)
            && Objects.equals(licenses, other.licenses) && Objects.equals(website, other.website)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: name "a" (hash 97) with the other fields null gives 97*31 = 3007, then 93217, then
    // 2889727, plus 0; larger hashes wrap around under int overflow.
    int result = (name != null ? name.hashCode() : 0) * 31;
    result = (result + (copyrightNotice != null ? copyrightNotice.hashCode() : 0)) * 31;
    result = (result + (licenses != null ? licenses.hashCode() : 0)) * 31;
    return result + (website != null ? website.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SoftwareLicense(name=" + name + ", copyrightNotice=" + copyrightNotice + ", licenses=" + licenses
        + ", website=" + website + ")";
  }
}
