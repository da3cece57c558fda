package unnamed;

/** Plain stand-in for Micro-Manager's application object. */
public class Studio {
}
