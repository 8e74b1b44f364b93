// Stand-in for a Play-services API client type, named by MediaTask's (a0.i, G0.b) constructor.
package a0;

public class i {
}
