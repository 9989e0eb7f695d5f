// Stand-in for StartApp's ad type (a service, not rebuilt).
package com.startapp.android.publish;

public class Ad {
}
