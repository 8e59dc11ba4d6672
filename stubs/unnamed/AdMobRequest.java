/* Stand-in for the AdMob ad request and its builder; it carries nothing. */
package unnamed;

public class AdMobRequest
{
    public static class Builder
    {
        public AdMobRequest build()
        {
            return new AdMobRequest();
        }
    }
}
