// Stand-in for Fresco's ImageDecodeOptions; no option is read here.
package decoding;

public class DecodeOptions {
}
