/*
 * Holds a single integer resource identifier constant.
 */
package b.d.a.a;

public final class a_2 {
  public static final int common_google_play_services_unknown_issue = 2131427509;
}
