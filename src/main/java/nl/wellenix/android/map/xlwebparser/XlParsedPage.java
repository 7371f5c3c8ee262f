package nl.wellenix.android.map.xlwebparser;

import java.io.Serializable;
import java.util.Date;

/**
 * The {@link XlParsedPage} class is used as an object that contains
 * all the parsed information from a given server.
 *
 */
@SuppressWarnings("WeakerAccess")
public class XlParsedPage implements Serializable
{
    /**
     * Fixed version so serialized pages stay readable as long as the field layout is compatible.
     */
    private static final long serialVersionUID = 1L;
    private String pageAuthor;
    private String pageContent;
    private String pageExcerpt;
    private String pageImageUrl;
    private String pagetitle;
    private Date pagePublishTime;
    private String targetUrl;

    /**
     * Constructor for the {@link XlParsedPage} class.
     *
     * @param pageAuthor       The author of the parsed page.
     * @param pageContent      The content of the parsed page.
     * @param pageExerpt       The excerpt of the parsed page.
     * @param pageImageUrl     The url for the logo / picture associated with the page.
     * @param pagetitle        The title for the parsed page.
     * @param targetUrl        The target url that was parsed.
     * @param pagePublishTime  The publish date and time for the target url.
     */
    @SuppressWarnings("WeakerAccess")
    public XlParsedPage(String pageAuthor,
                        String pageContent,
                        String pageExerpt,
                        String pageImageUrl,
                        String pagetitle,
                        String targetUrl,
                        Date pagePublishTime)
    {
        // Fields are stored as given: null stays null, and the Date reference is kept, not copied.
        this.pageAuthor = pageAuthor;
        this.pageContent = pageContent;
        // The parameter is spelled pageExerpt but fills pageExcerpt; the names differ only in
        // spelling.
        this.pageExcerpt = pageExerpt;
        this.pageImageUrl = pageImageUrl;
        this.pagetitle = pagetitle;
        // The publish time is whatever the caller passes; XlWebParserManager passes the moment
        // parsing finished, not a time read from the page.
        this.pagePublishTime = pagePublishTime;
        this.targetUrl = targetUrl;
    }

    /**
     * {@link XlParsedPage#getPageAuthor()}.
     *
     * @return The {@link XlParsedPage#pageAuthor}
     *
     */
    public String getPageAuthor()
    {
        return pageAuthor;
    }

    /**
     * {@link XlParsedPage#getPageContent()}.
     *
     * @return The {@link XlParsedPage#pageContent}
     *
     */
    public String getPageContent()
    {
        return pageContent;
    }

    /**
     * {@link XlParsedPage#getPageExcerpt()}.
     *
     * @return The {@link XlParsedPage#pageExcerpt}
     *
     */
    public String getPageExcerpt()
    {
        return pageExcerpt;
    }

    /**
     * {@link XlParsedPage#getPageImageUrl()}.
     *
     * @return The {@link XlParsedPage#pageImageUrl}
     *
     */
    public String getPageImageUrl()
    {
        return pageImageUrl;
    }

    /**
     * {@link XlParsedPage#getPagetitle()}.
     *
     * @return The {@link XlParsedPage#pagetitle}
     *
     */
    public String getPagetitle()
    {
        return pagetitle;
    }

    /**
     * {@link XlParsedPage#getTargetUrl()}.
     *
     * @return The {@link XlParsedPage#targetUrl}
     *
     */
    public String getTargetUrl()
    {
        return targetUrl;
    }

    /**
     * {@link XlParsedPage#getPagePublishTime()}.
     *
     * @return The {@link XlParsedPage#pagePublishTime}
     *
     */
    public Date getPagePublishTime()
    {
        // Returns the stored Date itself, so a caller that mutates it changes this page's value.
        return pagePublishTime;
    }
}
