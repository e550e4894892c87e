// Stand-in for libGDX's utils.SharedLibraryLoader (short name h.d.a.s.b0): hands on to the real loader.
package h.d.a.s;

public class b0 {
    public void c(String libraryName) {
        new com.badlogic.gdx.utils.SharedLibraryLoader().load(libraryName);
    }
}
