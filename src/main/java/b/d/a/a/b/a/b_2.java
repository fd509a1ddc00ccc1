/*
 * Looks up string resources by name in the package that owns a fixed resource id. a returns null
 * when getIdentifier yields 0, which means no string of that name exists.
 */
package b.d.a.a.b.a;

import a.a.a.a.a_2;

import android.content.Context;
import android.content.res.Resources;

public class b_2 {
  public final Resources a_4;
  public final String b_4;

  public b_2(Context context) {
    a_2.a((Object) context);
    this.a_4 = context.getResources();
    this.b_4 = this.a_4.getResourcePackageName(
      b.d.a.a.a_2.common_google_play_services_unknown_issue
    );
  }

  public String a(String key) {
    int id = a_4.getIdentifier(key, "string", b_4);
    return id == 0 ? null : a_4.getString(id);
  }
}
