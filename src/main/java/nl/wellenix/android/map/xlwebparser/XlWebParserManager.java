package nl.wellenix.android.map.xlwebparser;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.util.Date;

import nl.wellenix.TravelAlert.WebParserControl_ParseReply;
import nl.wellenix.TravelAlert.WebParserControl_ParseRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.MapLibraryService;

/**
 * The {@link XlWebParserManager} is a helper class that is intended to keep track and
 * determine the {@link XlParsedPage} from the given Url.
 *
 * In order to use this class the {@link XlWebParserManager.XlWebParserListener} interface can be implemented
 * which will be triggered when the request is finished.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class XlWebParserManager
{
    /**
     * Perform a parse request to the given server, when finished it will return the requested object.
     *
     * @param targetUrl                 The target url that needs to be parsed.
     * @param mapLibraryService         A reference to the running mapLibraryService.
     * @param webParserListener         The listener that will be triggered when the results are in.
     */
    @SuppressLint("StaticFieldLeak")
    public static void parse(String targetUrl,
                             MapLibraryService mapLibraryService,
                             XlWebParserListener webParserListener)
    {
        // Runs on the thread pool so this parse does not queue behind other AsyncTasks on the
        // serial executor.
        new AsyncTask<Void, Void, XlParsedPage>()
        {
            @Override
            protected XlParsedPage doInBackground(Void... voids)
            {
                try
                {
                    // Network request; must stay in doInBackground and off the main thread.
                    WebParserControl_ParseRequest request = new WebParserControl_ParseRequest(mapLibraryService.getConnection());

                    request.setApplicationCode(mapLibraryService.getApplicationCode());
                    request.setDeviceCode(mapLibraryService.getDeviceIdentifier());
                    request.setTargetUrl(targetUrl);

                    WebParserControl_ParseReply reply = request.send();

                    // Each null reply field becomes an empty string, so a page returned from here
                    // never holds null text fields.
                    XlParsedPage page = new XlParsedPage(reply.isNullPageAuthor() ? "" : reply.getPageAuthor(),
                                                         reply.isNullPageContent() ? "" : reply.getPageContent(),
                                                         reply.isNullPageExcerpt() ? "" : reply.getPageExcerpt(),
                                                         reply.isNullPageImageUrl() ? "" : reply.getPageImageUrl(),
                                                         reply.isNullPageTitle() ? "" : reply.getPageTitle(),
                                                         targetUrl,
                                                         new Date());

                    return page;
                }
                catch (XlException error)
                {
                    error.printStackTrace();
                }

                // Reached only after an XlException; the listener then gets null instead of a
                // page.
                return null;
            }

            @Override
            protected void onPostExecute(XlParsedPage result)
            {
                super.onPostExecute(result);

                // A null listener is allowed; the parse still runs and the result is dropped.
                if(webParserListener != null)
                {
                    // Called on the main thread and may receive null when parsing failed.
                    webParserListener.onPageParsed(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The {@link XlWebParserListener} interface should be implemented to retrieve a callback from the request.
     *
     */
    public interface XlWebParserListener
    {
        /**
         * When the results are ready, this method will be executed with the parsed page.
         *
         * @param parsedPage            The parsed page results.
         */
        void onPageParsed(XlParsedPage parsedPage);
    }
}
