package encoding;

/**
 * An enum whose constants carry fixed numbers for encoding. */
public interface NumberedEnum {
    int getValue();
}
