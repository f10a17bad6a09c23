/*
 * Each mode is one implementation that works only through the shared EncodingContext.
 */
package textcodec;

/** One Data Matrix encodation mode: writes codewords for the context's text from its position on. */
public interface CodewordEncoder {
    void encode(EncodingContext context);
}
