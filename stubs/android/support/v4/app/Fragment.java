/*
 * Stand-in for the old Android support library's Fragment (android.support.v4.app), which Glide
 * 3.7.0's signatures name: it lets the app's calls to Glide compile and link. androidx code never
 * makes one.
 */
package android.support.v4.app;
public class Fragment { public FragmentActivity getActivity(){return null;} public FragmentManager getChildFragmentManager(){return null;} }
