// Stand-in for the app backend's data (see BackendStandIn): accounts, sessions, profiles, likes,
// matches and uploaded files, in memory, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Store {
    /** An account with its profile. The seed file uses these field names as its keys. */
    static final class User {
        long id;
        String nimId;
        String email;
        String password;
        String googleId;
        String facebookId;
        String name;
        String gender;      // "1" male, "2" female
        String birthday;    // yyyy-MM-dd
        String country;     // country code, as in the country list
        String sign;
        String job;
        int height;
        int weight;
        boolean online;
        boolean humanVerify; // a verified person (UserInfo.humanVerify), what the cards' firstFilter keeps
        boolean infoCompleted;
        boolean vip;
        long vipExpire;     // ms since epoch, 0 when not VIP
        int diamonds;
        String avatar;      // file name under /files/, null when none
        double lat;         // position; a seeded one, else the last the app reported (0, 0 when none)
        double lng;
        Map<String, Integer> tags; // the tags others gave the user, with how often
    }

    static final class Country {
        String code;
        String name;
        double lat;         // the country's centre
        double lng;
    }

    /** An uploaded (or seeded) file served back over GET /files/{name}. */
    static final class StoredFile {
        String contentType;
        byte[] data;
    }

    /** The shape of seed.json. */
    static final class Seed {
        boolean googleLogin;
        boolean facebookLogin;
        List<Country> countries = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<long[]> likes = new ArrayList<>(); // [from, to]
    }

    boolean googleLogin;
    boolean facebookLogin;
    final List<Country> countries = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();       // token -> user id
    final Map<Long, Set<Long>> likes = new HashMap<>();       // user id -> ids they liked
    final Map<Long, List<Long>> passes = new HashMap<>();     // user id -> ids they passed, in order
    final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 1;

    /** Loads the seed from the class path (backend/seed.json) or else from stubs/backend/seed.json. */
    void loadSeed() {
        Seed seed;
        try (Reader reader = openSeed()) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable", e);
        }
        googleLogin = seed.googleLogin;
        facebookLogin = seed.facebookLogin;
        countries.addAll(seed.countries);
        for (User user : seed.users) {
            users.put(user.id, user);
            nextId = Math.max(nextId, user.id + 1);
            if (user.avatar != null) {
                files.put(user.avatar, placeholderImage(user.id));
            }
        }
        for (long[] like : seed.likes) {
            likes.computeIfAbsent(like[0], k -> new HashSet<>()).add(like[1]);
        }
    }

    private static Reader openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            Path file = Paths.get(System.getProperty("user.dir"), "stubs", "backend", "seed.json");
            in = Files.newInputStream(file);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    User newUser() {
        User user = new User();
        user.id = nextId++;
        user.nimId = "nim" + user.id;
        users.put(user.id, user);
        return user;
    }

    /**
     * A new account as the server makes it: the country its request comes from (a loopback request locates to
     * this machine, so the machine's locale country; the first listed when the list lacks it), placed at that
     * country's centre until the app reports a position, and named after its email's first part, else "User" + id.
     */
    User newAccount(String email) {
        User user = newUser();
        Country from = countries.get(0);
        for (Country country : countries) {
            if (country.code.equals(Locale.getDefault().getCountry())) {
                from = country;
            }
        }
        user.country = from.code;
        user.lat = from.lat;
        user.lng = from.lng;
        user.name = email != null && email.indexOf('@') > 0 ? email.substring(0, email.indexOf('@')) : "User " + user.id;
        return user;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    String newSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        return token;
    }

    User byToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** login area: the account by its id as text. */
    User byAccountId(String accountId) {
        for (User user : users.values()) {
            if (String.valueOf(user.id).equals(accountId)) {
                return user;
            }
        }
        return null;
    }

    User byGoogleId(String googleId) {
        for (User user : users.values()) {
            if (googleId.equals(user.googleId)) {
                return user;
            }
        }
        return null;
    }

    User byFacebookId(String facebookId) {
        for (User user : users.values()) {
            if (facebookId.equals(user.facebookId)) {
                return user;
            }
        }
        return null;
    }

    User byNimId(String nimId) {
        for (User user : users.values()) {
            if (user.nimId.equals(nimId)) {
                return user;
            }
        }
        return null;
    }

    boolean likes(long from, long to) {
        return likes.getOrDefault(from, Set.of()).contains(to);
    }

    boolean swiped(long from, long to) {
        return likes(from, to) || passes.getOrDefault(from, List.of()).contains(to);
    }

    /** Keeps an upload under a fresh name with the uploaded file's extension; returns that name. */
    String saveFile(String uploadedName, byte[] data) {
        String extension = uploadedName != null && uploadedName.lastIndexOf('.') > 0
                ? uploadedName.substring(uploadedName.lastIndexOf('.')) : ".jpg";
        String name = UUID.randomUUID() + extension;
        StoredFile file = new StoredFile();
        String type = URLConnection.guessContentTypeFromName(name);
        file.contentType = type == null ? "application/octet-stream" : type;
        file.data = data;
        files.put(name, file);
        return name;
    }

    /** A plain coloured 64x64 PNG standing in for a seeded user's photo. */
    static StoredFile placeholderImage(long seed) {
        return placeholderImage(seed, null);
    }

    /** The same, 192x64 with a name written across it when label is not null (a pay method's picture). */
    static StoredFile placeholderImage(long seed, String label) {
        BufferedImage image = new BufferedImage(label == null ? 64 : 192, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed * 0.27f) % 1f, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        if (label != null) {
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            FontMetrics metrics = g.getFontMetrics();
            g.drawString(label, (image.getWidth() - metrics.stringWidth(label)) / 2, (64 + metrics.getAscent() - metrics.getDescent()) / 2);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StoredFile file = new StoredFile();
        file.contentType = "image/png";
        file.data = out.toByteArray();
        return file;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
