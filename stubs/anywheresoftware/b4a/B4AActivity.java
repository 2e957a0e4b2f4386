// Stand-in for the runtime library's activity marker (see BA.java); main names it only as a type.
package anywheresoftware.b4a;

public interface B4AActivity {
}
