// Stand-in for a Play-services sign-out holder, written from MediaTask's use (its client in b_3).
package A;

public class e_2 {
    public Object b_3;
}
