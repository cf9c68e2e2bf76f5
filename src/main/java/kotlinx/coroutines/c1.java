package kotlinx.coroutines;

/** The app-wide Application holder: MvvmApplication.onCreate stores itself in {@link #e}. */
public final class c1 {
    public static com.example.base.MvvmApplication e;
}
