// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package j5;

public class b_2 implements ec.a_2<j5.a_2> {
    @Override
    public j5.a_2 get() {
        return null;
    }

    public static class a_2 {
        public static final b_2 a = new b_2();
    }
}
