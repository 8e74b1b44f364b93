// Stand-in for Play services' Status (the served jars stay out, GUIDE.md): the result a failed call reports.
package com.google.android.gms.common.api;

public final class Status {
}
