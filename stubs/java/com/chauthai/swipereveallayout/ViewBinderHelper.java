// Replacement for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), written from this app's calls: the app only creates one, so it has no members.
package com.chauthai.swipereveallayout;

public class ViewBinderHelper {
}
