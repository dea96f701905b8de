/*
 * Loads categories and articles from the content.json resource once, gives every seeded comment an
 * id from a counter that later added comments continue, and binds the JDK HTTP server to two
 * handlers. The api handler takes the request code from the last path segment and reads the
 * URL-encoded form body. It finds the article by articleId and dispatches to a builder whose
 * result is wrapped as {"result": ...}; a null result, such as an unknown code, a missing article
 * or a vote type other than 1 or 2, is sent with status 404. Both handlers are synchronized
 * because browses, votes and comments change the shared article objects in place, so later
 * listings show those changes.
 */
package contentserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content web service, which can't be had here. It serves the requests
 * that ApiUrls names (/api/{appId}/{number}) from content.json beside it, keeps votes, browses and
 * comments in memory, and makes plain PNG placeholders for the image URLs it hands out. It listens
 * on 127.0.0.1:80; the tests' hosts file maps content.example there.
 */
public final class ContentServer {

	/** Image kinds and their sizes, as the app shows them. */
	private static final Map<String, int[]> IMAGE_SIZES = Map.of("icon", new int[] { 80, 80 },
			"category", new int[] { 80, 80 }, "thumb", new int[] { 120, 180 },
			"preview", new int[] { 240, 360 }, "original", new int[] { 480, 800 });

	private final HttpServer server;
	private final JSONArray categories;
	private final JSONArray articles;
	private int nextCommentId = 1;
	/** The path of every request served, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private ContentServer() throws IOException {
		try (InputStream in = ContentServer.class.getResourceAsStream("content.json")) {
			JSONObject data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			categories = data.getJSONArray("categories");
			articles = data.getJSONArray("articles");
		}
		for (int i = 0; i < articles.size(); i++) {
			for (Object comment : articles.getJSONObject(i).getJSONArray("comments")) {
				((JSONObject) comment).put("id", nextCommentId++);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/api/", this::api);
		server.createContext("/img/", this::image);
	}

	public static ContentServer start() throws IOException {
		ContentServer contentServer = new ContentServer();
		contentServer.server.start();
		return contentServer;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void api(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(path);
		String request = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> form = parseForm(exchange);
		String imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
		JSONObject article = article(form);
		Object result;
		switch (request) {
		case "1001":
			result = categories(imageBase);
			break;
		case "1002":
		case "1007":
		case "1008":
			result = articlePage(request, form, imageBase);
			break;
		case "1006":
			result = details(article, imageBase);
			break;
		case "1003":
			result = article == null ? null : article.getJSONArray("comments");
			break;
		case "1004":
			result = addComment(article, form);
			break;
		case "1005":
			result = vote(article, form.get("typeId"), imageBase);
			break;
		default:
			result = null;
		}
		JSONObject answer = new JSONObject();
		answer.put("result", result);
		send(exchange, result == null ? 404 : 200, "application/json; charset=UTF-8",
				answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private JSONArray categories(String imageBase) {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < categories.size(); i++) {
			JSONObject category = categories.getJSONObject(i);
			int count = 0;
			for (int j = 0; j < articles.size(); j++) {
				if (articles.getJSONObject(j).getLongValue("categoryId") == category.getLongValue("id")) {
					count++;
				}
			}
			JSONObject row = new JSONObject();
			row.put("id", category.get("id"));
			row.put("title", category.get("title"));
			row.put("iconId", imageBase + "category/" + category.get("id") + ".png");
			row.put("child", count);
			rows.add(row);
		}
		return rows;
	}

	/** 1002 newest first (filtered by categoryId when given), 1008 most up votes first, 1007 shuffled. */
	private JSONArray articlePage(String request, Map<String, String> form, String imageBase) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < articles.size(); i++) {
			JSONObject article = articles.getJSONObject(i);
			String categoryId = form.get("categoryId");
			if (categoryId == null || Long.parseLong(categoryId) == article.getLongValue("categoryId")) {
				list.add(article);
			}
		}
		if (request.equals("1007")) {
			Collections.shuffle(list);
		} else {
			String key = request.equals("1008") ? "upTimes" : "id";
			list.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue(key)).reversed());
		}
		int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "20"));
		int from = (Integer.parseInt(form.getOrDefault("pageNo", "1")) - 1) * pageSize;
		JSONArray page = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(from + pageSize, list.size()); i++) {
			page.add(summary(list.get(i), imageBase));
		}
		return page;
	}

	private JSONObject summary(JSONObject article, String imageBase) {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "id", "title", "browseTimes", "downTimes", "upTimes", "imageSize" }) {
			row.put(key, article.get(key));
		}
		row.put("iconId", imageBase + "icon/" + article.get("id") + ".png");
		row.put("commentTimes", article.getJSONArray("comments").size());
		return row;
	}

	private JSONObject details(JSONObject article, String imageBase) {
		if (article == null) {
			return null;
		}
		article.put("browseTimes", article.getLongValue("browseTimes") + 1);
		JSONObject result = summary(article, imageBase);
		JSONArray images = new JSONArray();
		for (int i = 1; i <= article.getIntValue("imageSize"); i++) {
			long id = article.getLongValue("id") * 100 + i;
			JSONObject image = new JSONObject();
			image.put("id", id);
			image.put("thumbnailUrl", imageBase + "thumb/" + id + ".png");
			image.put("previewUrl", imageBase + "preview/" + id + ".png");
			image.put("originalUrl", imageBase + "original/" + id + ".png");
			images.add(image);
		}
		result.put("images", images);
		return result;
	}

	private JSONObject addComment(JSONObject article, Map<String, String> form) {
		if (article == null || form.get("context") == null) {
			return null;
		}
		JSONObject comment = new JSONObject();
		comment.put("id", nextCommentId++);
		comment.put("userName", form.get("userName"));
		comment.put("context", form.get("context"));
		article.getJSONArray("comments").add(comment);
		return comment;
	}

	private JSONObject vote(JSONObject article, String typeId, String imageBase) {
		String key = "1".equals(typeId) ? "upTimes" : "2".equals(typeId) ? "downTimes" : null;
		if (article == null || key == null) {
			return null;
		}
		article.put(key, article.getLongValue(key) + 1);
		return summary(article, imageBase);
	}

	private JSONObject article(Map<String, String> form) {
		for (int i = 0; i < articles.size(); i++) {
			if (String.valueOf(articles.getJSONObject(i).get("id")).equals(form.get("articleId"))) {
				return articles.getJSONObject(i);
			}
		}
		return null;
	}

	/** /img/{kind}/{id}.png: a solid placeholder of the kind's size, its colour taken from the id. */
	private synchronized void image(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("/");
		int[] size = parts.length == 4 ? IMAGE_SIZES.get(parts[2]) : null;
		if (size == null || !parts[3].matches("\\d+\\.png")) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor(Long.parseLong(parts[3].replace(".png", "")) % 12 / 12f, 0.5f, 0.85f));
		g.fillRect(0, 0, size[0], size[1]);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
