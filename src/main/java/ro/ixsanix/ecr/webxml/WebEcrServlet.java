package ro.ixsanix.ecr.webxml;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The /webecr web application's servlet: each GET takes the receipts the webxml driver has queued,
 * as one XML document, and empties the queue.
 */
public class WebEcrServlet extends HttpServlet
{
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		response.setContentType("text/xml; charset=utf-8");
		// Each GET empties the queue, so a receipt goes to one caller only; the next GET gets only
		// what has been queued since.
		response.getWriter().write(Generic.drainXmlDocument());
	}
}
