package brasaTo.CMTSVk.CMTSVk;

/**
 * Unchecked, so throwing methods need not declare it.
 */
public class IANHkg extends RuntimeException {
    public IANHkg(String message) {
        super(message);
    }

    public IANHkg(String message, Throwable cause) {
        super(message, cause);
    }

    public IANHkg(Throwable cause) {
        super(cause);
    }
}
