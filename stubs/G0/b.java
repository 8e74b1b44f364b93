// Stand-in for a Play-services sign-in task type, named by MediaTask's (a0.i, G0.b) constructor.
package G0;

public class b {
}
