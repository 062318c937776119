// Stand-in for Facebook Audience Network, which runs nothing here: no ad server can be reached.
package com.facebook.ads;

public interface Ad {
}
