/*
 * AndroidPrep: the Android part of a Maven-only build (no Android SDK, no Gradle).
 * Run by exec-maven-plugin in generate-sources as a single-file Java program: java AndroidPrep.java key=value...
 *
 * 1. reads the AAR lists written by maven-dependency-plugin:build-classpath (main = compile+runtime, all = +test);
 * 2. unzips each AAR into <work>/aars/<name>/ and rewrites the few aapt2-only constructs of its res/ for aapt 1;
 * 3. puts the classes of classes.jar and libs/*.jar into target/classes (main AARs) or target/test-classes
 *    (test-only AARs), so kotlinc, javac and surefire see them without any class path change;
 * 4. links app res + AAR res with aapt against framework-res.apk into <work>/res.apk, with R.java for the app
 *    package and the extra packages (all ids, pinned where res/values/public.xml says) and R.txt;
 * 5. writes an R class for each AAR package holding the symbols of that AAR's R.txt (as AGP does) and compiles
 *    all R classes straight into target/classes (kotlinc then never parses R sources);
 * 6. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 * Skips all work when its inputs are unchanged (stamp file).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * All state is static: A holds the arguments and UNPACKED the files put into the class
 * directories, both filled during one main run and read by the helpers, so main must parse the
 * arguments before any helper that calls arg runs.
 */
public class AndroidPrep {
  /**
   * Filled once from the command line in argument order; a key given twice keeps its last value.
   */
  static final Map<String, String> A = new LinkedHashMap<>();

  /**
   * An empty value counts as absent here and yields def, while the one-argument form below accepts
   * an empty value and throws only when the key was never given.
   */
  static String arg(String k, String def) { String v = A.get(k); return v == null || v.isEmpty() ? def : v; }
  static String arg(String k) { String v = A.get(k); if (v == null) throw new IllegalArgumentException("missing " + k + "="); return v; }
  static void log(String s) { System.out.println("[android-prep] " + s); }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Splits at the first '=', so "sources=a=b" gives key "sources" and value "a=b"; an argument
    // without '=' makes substring(0, -1) throw.
    for (String s : args) { int i = s.indexOf('='); A.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(arg("work"));
    Path classes = Paths.get(arg("classes"));
    Path testClasses = Paths.get(arg("testClasses"));
    Path manifest = Paths.get(arg("manifest"));
    Path res = Paths.get(arg("res"));
    Path assets = Paths.get(arg("assets"));
    String pkg = arg("package");
    // Separators are colons, commas and whitespace, so "a.b:c.d, e.f" gives three packages and an
    // absent or empty value gives none.
    List<String> extra = split(arg("extraPackages", ""), "[:,\\s]+");
    int frameworkApi = Integer.parseInt(arg("frameworkApi", "29"));
    Files.createDirectories(work);
    // Runs before the up-to-date check, so the source mirror is rebuilt on every run, even when
    // the Android steps are skipped.
    mirrorSources(Paths.get(arg("basedir")), split(arg("sources", ""), "[:,\\s]+"), Paths.get(arg("sourcesOut", work.resolve("src").toString())));

    List<Path> mainAars = readList(work.resolve("aar-main.txt"));
    List<Path> allAars = readList(work.resolve("aar-all.txt"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    // Test-only AARs are those in the full list but not in the main one, kept in the order of
    // aar-all.txt.
    List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    // ---- up-to-date check
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // The stamp covers the arguments joined by newlines, this script's own text, and each AAR and
    // each manifest, res and assets file by path, size and modification time; the contents of
    // files other than the script are not hashed.
    md.update(String.join("\n", args).getBytes(StandardCharsets.UTF_8));
    Path self = Paths.get(arg("basedir")).resolve("build/AndroidPrep.java");
    if (Files.exists(self)) md.update(Files.readAllBytes(self));
    // The M or T suffix makes moving an AAR between main and test scope change the stamp even when
    // the file itself is unchanged.
    for (Path p : allAars) md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + (mainSet.contains(p) ? "M" : "T")).getBytes(StandardCharsets.UTF_8));
    for (Path root : List.of(manifest, res, assets)) for (Path p : walkFiles(root)) md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis()).getBytes(StandardCharsets.UTF_8));
    String stamp = HexFormat.of().formatHex(md.digest());
    Path stampFile = work.resolve("prep.stamp");
    Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
    Path appRClass = classes.resolve(pkg.replace('.', '/') + "/R.class");
    // Besides a matching stamp, the app's R.class and the Robolectric config must exist, so
    // deleting those outputs forces a full run even when the stamp still matches.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(appRClass) && Files.exists(testConfig)) {
      log("up to date (" + mainAars.size() + " main AARs, " + testAars.size() + " test-only AARs)");
      return;
    }
    // Removed before any work so that a run failing midway leaves no stamp and the next run
    // repeats everything.
    Files.deleteIfExists(stampFile);

    // ---- unzip AARs, normalise res, unpack classes (first delete what the last run unpacked: no stale classes)
    Path unpackedList = work.resolve("unpacked-files.txt");
    // Each path recorded by the previous run (classes and resources unpacked from AARs plus the
    // copied R classes) is deleted, so classes of an AAR dropped from the build do not linger in
    // the class directories.
    if (Files.exists(unpackedList)) for (String f : Files.readAllLines(unpackedList)) Files.deleteIfExists(Paths.get(f));
    Files.deleteIfExists(unpackedList);
    Path aarsDir = work.resolve("aars");
    // The extracted AARs are rebuilt from scratch on each run.
    deleteTree(aarsDir);
    Map<String, Integer> fixes = new TreeMap<>();
    List<Aar> mains = new ArrayList<>();
    int index = 0;
    // index advances for every AAR, main or test-only, so a folder's number is its position in
    // aar-all.txt.
    for (Path f : allAars) {
      boolean isMain = mainSet.contains(f);
      // numbered: androidx.core:core and androidx.test:core can both be core-1.6.0.aar
      String name = String.format("%03d-%s", index++, f.getFileName().toString().replaceAll("\\.aar$", ""));
      Path dir = aarsDir.resolve(name);
      unzip(f, dir);
      Aar aar = new Aar(name, dir);
      Path cls = dir.resolve("classes.jar");
      // A class unpacked later replaces one with the same path, so when two jars hold the same
      // class the one later in aar-all.txt wins, and a libs jar wins over its AAR's classes.jar.
      Path target = isMain ? classes : testClasses;
      if (Files.exists(cls)) unpackJar(cls, target);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) for (Path j : walkFiles(libs)) if (j.toString().endsWith(".jar")) unpackJar(j, target);
      if (isMain) {
        // Only main AARs get their res rewritten and are later linked and merged; test-only AARs
        // contribute classes only.
        if (Files.isDirectory(aar.res)) normaliseRes(aar, frameworkApi, fixes);
        mains.add(aar);
      }
    }
    // Written right after unpacking so that if aapt or javac fails later, the next run can still
    // delete what this run unpacked.
    Files.write(unpackedList, UNPACKED);
    log("AARs: " + mains.size() + " main (classes -> " + classes + "), " + testAars.size() + " test-only (classes -> " + testClasses + ")");
    if (!fixes.isEmpty()) log("aapt1 res rewrites: " + fixes);

    // ---- manifest used for aapt and Robolectric: package and uses-sdk injected if missing
    String m = Files.readString(manifest);
    // Only the first <manifest ...> opening tag is used; DOTALL lets its attributes span lines.
    Matcher open = Pattern.compile("<manifest\\b[^>]*>", Pattern.DOTALL).matcher(m);
    if (!open.find()) throw new IllegalStateException("no <manifest> in " + manifest);
    String tag = open.group();
    // The package attribute is added right after "<manifest" only when the tag has none, so an
    // explicit package in the app manifest is left as it is.
    if (!tag.matches("(?s).*\\spackage\\s*=.*")) tag = tag.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
    String after = "";
    // Injected only when the text "<uses-sdk" occurs nowhere in the manifest, with minSdk 21 and
    // targetSdk 34 unless given, directly after the opening tag.
    if (!m.contains("<uses-sdk")) after = "\n    <uses-sdk android:minSdkVersion=\"" + arg("minSdk", "21") + "\" android:targetSdkVersion=\"" + arg("targetSdk", "34") + "\"/>";
    m = m.substring(0, open.start()) + tag + after + m.substring(open.end());
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, m);

    // ---- merged assets: AAR assets, then the app's (app wins)
    Path mergedAssets = work.resolve("assets");
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    // AAR assets are copied in list order with overwriting, so for a path present in several AARs
    // the later AAR's file wins, and the app's copy made next overwrites them all.
    for (Aar a : mains) if (Files.isDirectory(a.dir.resolve("assets"))) copyTree(a.dir.resolve("assets"), mergedAssets);
    if (Files.isDirectory(assets)) copyTree(assets, mergedAssets);

    // ---- aapt
    Path rSrc = work.resolve("r-src");
    deleteTree(rSrc);
    Files.createDirectories(rSrc);
    Path apk = work.resolve("res.apk");
    // -m puts R.java into package folders under -J, and --output-text-symbols makes aapt write
    // R.txt into work, which is read back below; frameworkRes has no default, so leaving it out
    // throws here.
    List<String> cmd = new ArrayList<>(List.of(arg("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", mergedManifest.toString(), "-I", arg("frameworkRes"), "-J", rSrc.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString()));
    // the app's res get the same aapt1 rewrites, on a copy (src/main/res stays as AGP/aapt2 wants it)
    Path appRes = work.resolve("app-res");
    deleteTree(appRes);
    if (Files.isDirectory(res)) {
      copyTree(res, appRes);
      Map<String, Integer> appFixes = new TreeMap<>();
      // normaliseRes only uses res, so the Aar's dir is just the work folder and withRes points
      // res at the copy.
      normaliseRes(new Aar("app", appRes.getParent()).withRes(appRes), frameworkApi, appFixes);
      if (!appFixes.isEmpty()) log("aapt1 rewrites of the app's res (copy in " + appRes + "): " + appFixes);
      // The -S order is app res, generated id items, then the AARs in list order; aapt 1 gives the
      // leftmost directory precedence for a resource defined more than once.
      cmd.add("-S"); cmd.add(appRes.toString());
    }
    // The scan reads the original res, not the rewritten copy; null means every public id is
    // already declared and no extra directory is passed.
    Path genRes = publicIdItems(res, work.resolve("generated-res"));
    if (genRes != null) { cmd.add("-S"); cmd.add(genRes.toString()); }
    for (Aar a : mains) if (Files.isDirectory(a.res)) { cmd.add("-S"); cmd.add(a.res.toString()); }
    // -A is passed only when at least one asset file exists after merging.
    if (walkFiles(mergedAssets).size() > 0) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
    // aapt writes an additional R.java with the same ids for each extra package.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    long ta = System.currentTimeMillis();
    // Throws when aapt exits non-zero, after printing its log.
    run(cmd, work.resolve("aapt.log"));
    log("aapt linked " + apk + " in " + (System.currentTimeMillis() - ta) + " ms");

    // ---- R classes of the AAR packages: the symbols of each AAR's R.txt, with the ids aapt gave
    RTxt all = RTxt.parse(Files.readAllLines(work.resolve("R.txt")));
    Map<String, Set<String>> libSymbols = new TreeMap<>();
    // The app package and the extra packages already get a complete R.java from aapt, so they are
    // skipped.
    Set<String> own = new HashSet<>(extra); own.add(pkg);
    for (Aar a : mains) {
      String p = a.packageName();
      // An AAR without a manifest or without a double-quoted package attribute gets no R class.
      if (p == null || own.contains(p)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      // AARs sharing a package merge their symbol sets into one R class; the TreeMap writes the
      // packages in name order.
      Set<String> keys = libSymbols.computeIfAbsent(p, k -> new LinkedHashSet<>());
      // Only the keys of the AAR's R.txt are used and its ids are discarded; the values come from
      // aapt's R.txt, and a symbol missing there is simply not emitted.
      if (Files.exists(rtxt)) keys.addAll(RTxt.parse(Files.readAllLines(rtxt)).keys());
      else keys.addAll(all.keys()); // no R.txt: give it everything
    }
    int libR = 0;
    for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
      // Empty only when the R.txt data for that package yields no symbols.
      if (e.getValue().isEmpty()) continue;
      Path out = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (Files.exists(out)) continue; // aapt already wrote a full one
      Files.createDirectories(out.getParent());
      Files.writeString(out, all.toJava(e.getKey(), e.getValue()));
      libR++;
    }

    // ---- compile every R class (into <work>/r-classes, then copied into target/classes and remembered)
    List<Path> rFiles = walkFiles(rSrc).stream().filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
    Files.createDirectories(classes);
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    long tc = System.currentTimeMillis();
    Path rClasses = work.resolve("r-classes");
    deleteTree(rClasses);
    // Output goes to an emptied r-classes folder so only this run's classes are copied; --release
    // defaults to 17.
    List<String> jargs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", arg("release", "17"), "-d", rClasses.toString()));
    rFiles.forEach(p -> jargs.add(p.toString()));
    // With null streams javac writes its diagnostics to the standard streams and returns 0 only on
    // success; getSystemJavaCompiler returns null when the running Java has no compiler.
    int rc = javac.run(null, null, null, jargs.toArray(new String[0]));
    if (rc == 0) for (Path f : walkFiles(rClasses)) {
      // Each class, including nested ones such as R$id.class, keeps its relative path under
      // classes and replaces any existing copy.
      Path t = classes.resolve(rClasses.relativize(f).toString());
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      // Recorded so that the next run deletes these R classes before writing new ones.
      UNPACKED.add(t.toString());
    }
    // Rewritten before the failure check, so the list is current even when javac failed and
    // nothing was copied.
    Files.write(unpackedList, UNPACKED);
    if (rc != 0) throw new IllegalStateException("javac of R classes failed");
    log("R classes: " + rFiles.size() + " packages (" + libR + " from AAR R.txt) compiled in " + (System.currentTimeMillis() - tc) + " ms");

    // ---- Robolectric: binary resources from res.apk
    Files.createDirectories(testConfig.getParent());
    Properties props = new Properties();
    // Paths are made absolute so they do not depend on the working directory of the test JVM.
    props.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_merged_assets", mergedAssets.toAbsolutePath().toString());
    props.setProperty("android_custom_package", pkg);
    // Properties.store escapes the values and writes the given comment plus a timestamp header
    // line.
    try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "written by build/AndroidPrep.java"); }
    // Written last, so a stamp exists only after every step has succeeded.
    Files.writeString(stampFile, stamp);
    log("done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * Copies the source roots into one folder that kotlinc and javac compile, leaving out each file that
   * build/excluded-sources.txt names (paths from the project root; '#' starts a comment): the sources not yet
   * in the build.
   */
  static void mirrorSources(Path base, List<String> roots, Path out) throws IOException {
    Set<Path> excluded = new HashSet<>();
    List<String> lines = new ArrayList<>();
    // The exclusion lists are the files named by moreExcluded (whitespace-separated) plus
    // build/excluded-sources.txt, each relative to base; a list file that does not exist is
    // ignored.
    for (String f : split(arg("moreExcluded", "") + " build/excluded-sources.txt", "\\s+"))
      if (Files.exists(base.resolve(f))) lines.addAll(Files.readAllLines(base.resolve(f)));
    for (String l : lines) {
      // Text from '#' on is dropped and blank lines skipped; each entry is normalised, so
      // "./src/a/B.kt" matches the walked file src/a/B.kt.
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(base.resolve(l).normalize());
    }
    // The output is emptied first, which lets the copy below run without REPLACE_EXISTING; two
    // roots holding the same relative file still make the second copy throw
    // FileAlreadyExistsException.
    deleteTree(out);
    int n = 0;
    for (String r : roots) {
      Path root = base.resolve(r);
      for (Path f : walkFiles(root)) {
        if (excluded.contains(f.normalize())) continue;
        // Files keep their path relative to their root, so the roots merge into one tree, e.g.
        // src/main/java/a/B.kt and src/extra/a/C.kt both land in out/a/.
        Path t = out.resolve(root.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        n++;
      }
    }
    log("sources: " + n + " files in " + out + " (" + excluded.size() + " left out by build/excluded-sources.txt)");
  }

  // ---------------------------------------------------------------- AAR
  static final class Aar {
    /**
     * res is the only mutable field, so withRes can point an Aar at a folder other than dir/res.
     */
    final String name; final Path dir; Path res;
    Aar(String name, Path dir) { this.name = name; this.dir = dir; this.res = dir.resolve("res"); }
    Aar withRes(Path r) { this.res = r; return this; }
    String packageName() throws IOException {
      Path mf = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) return null;
      // Only a double-quoted package attribute inside the opening <manifest> tag is found;
      // otherwise the result is null, as it is without a manifest.
      Matcher mm = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(mf));
      return mm.find() ? mm.group(1) : null;
    }
  }

  /**
   * aapt 1 rejects a {@code <public type="id">} whose id is only created by "@+id/x" in a layout
   * ("Public symbol id/x declared here is not defined"): declare such ids as values items in a generated res dir.
   */
  static Path publicIdItems(Path res, Path out) throws IOException {
    deleteTree(out);
    // pub is a TreeSet, so the generated items come out sorted by name.
    Set<String> pub = new TreeSet<>(), declared = new HashSet<>();
    // The two alternatives catch the type and name attributes in either order; the name lands in
    // group 1 or group 2 accordingly.
    Pattern pp = Pattern.compile("<public\\s+[^>]*?type=\"id\"[^>]*?name=\"([^\"]+)\"|<public\\s+[^>]*?name=\"([^\"]+)\"[^>]*?type=\"id\"");
    // A declaration is an item tag of type id in either attribute order or an <id name=...> tag.
    Pattern dp = Pattern.compile("<item\\s+[^>]*?type=\"id\"[^>]*?name=\"([^\"]+)\"|<item\\s+[^>]*?name=\"([^\"]+)\"[^>]*?type=\"id\"|<id\\s+name=\"([^\"]+)\"");
    for (Path f : walkFiles(res)) {
      // Only XML files in values folders are scanned, so an id that exists solely through
      // "@+id/title" in a layout stays in pub and becomes a generated item.
      if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
      String s = Files.readString(f);
      for (Matcher mm = pp.matcher(s); mm.find(); ) pub.add(mm.group(1) != null ? mm.group(1) : mm.group(2));
      for (Matcher mm = dp.matcher(s); mm.find(); ) declared.add(mm.group(1) != null ? mm.group(1) : mm.group(2) != null ? mm.group(2) : mm.group(3));
    }
    pub.removeAll(declared);
    if (pub.isEmpty()) return null;
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidPrep: ids named in public.xml -->\n<resources>\n");
    for (String n : pub) b.append("    <item type=\"id\" name=\"").append(n).append("\"/>\n");
    Path f = out.resolve("values/public_ids.xml");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.append("</resources>\n").toString());
    return out;
  }

  /** aapt 1 cannot read a few things aapt 2 accepts; rewrite them (same meaning) or drop what API 29 lacks. */
  static void normaliseRes(Aar aar, int frameworkApi, Map<String, Integer> fixes) throws IOException {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(aar.res)) {
      for (Path d : ds) {
        // The last -vNN qualifier of a folder name counts: values-v31 gives 31 and is deleted when
        // frameworkApi is 29, layout-sw600dp-v13 gives 13 and stays, and a folder without one gets
        // -1 and always stays.
        Matcher v = Pattern.compile("-v(\\d+)(?:-|$)").matcher(d.getFileName().toString());
        int api = -1;
        while (v.find()) api = Integer.parseInt(v.group(1));
        // Each dropped folder adds one to the tally.
        if (api > frameworkApi) { deleteTree(d); fixes.merge("dropped res dirs above -v" + frameworkApi, 1, Integer::sum); }
      }
    }
    // The walk follows the deletion, so dropped folders are not rewritten.
    for (Path f : walkFiles(aar.res)) {
      if (!f.toString().endsWith(".xml")) continue;
      String dirName = f.getParent().getFileName().toString();
      // o keeps the original so the file is written back only when a rewrite changed it.
      String s = Files.readString(f), o = s;
      // values folders get the tag rewrites; every other XML folder, such as layouts, drawables
      // and menus, gets the @id rewrite.
      if (dirName.startsWith("values")) {
        // <id name="x"/>  ->  <item type="id" name="x"/>
        s = count(s, "<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>", "id tag", fixes);
        // The same rewrite for the empty-element form <id name="x"></id>, counted under the same
        // label.
        s = count(s, "<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>", "id tag", fixes);
        // <attr format=".." name="android:x"/> inside declare-styleable: aapt1 treats it as a redefinition
        s = count(s, "<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"", "format on android: attr", fixes);
        // The same as above with name before format; only these two adjacent attribute orders are
        // recognised.
        s = count(s, "<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"", "format on android: attr", fixes);
        // <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen">30%</item>
        s = count(s, "<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([^<]*%)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>", "fraction dimen", fixes);
      } else {
        // aapt1 needs an id declared before "@id/x" is used; "@+id/x" declares it
        s = count(s, "=\"@id/", "=\"@+id/", "@id -> @+id", fixes);
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  /**
   * Counts the matches first, adds that number under the label what, then replaceAll resets the
   * matcher and rewrites them all; with no match s comes back unchanged and the tally untouched.
   * Two <id name="a"/> tags add 2 to "id tag".
   */
  static String count(String s, String regex, String repl, String what, Map<String, Integer> fixes) {
    Matcher mm = Pattern.compile(regex).matcher(s);
    int n = 0; while (mm.find()) n++;
    if (n == 0) return s;
    fixes.merge(what, n, Integer::sum);
    return mm.replaceAll(repl);
  }

  // ---------------------------------------------------------------- R.txt
  static final class RTxt {
    // key "type name" -> {javaType, value}
    final LinkedHashMap<String, String[]> entries = new LinkedHashMap<>();
    /**
     * Each line is "javaType type name value", e.g. "int id title 0x7f0a0001" gives key "id title"
     * and value {"int", "0x7f0a0001"}; the split limit of 4 keeps a styleable value such as "{
     * 0x1, 0x2 }" whole.
     */
    static RTxt parse(List<String> lines) {
      RTxt r = new RTxt();
      for (String l : lines) {
        l = l.trim();
        if (l.isEmpty()) continue;
        String[] p = l.split("\\s+", 4);
        // Lines with fewer than four fields are skipped; a repeated key keeps its first position
        // but takes the later value.
        if (p.length < 4) continue;
        r.entries.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
      }
      return r;
    }
    Set<String> keys() { return entries.keySet(); }
    /**
     * Keeps only the entries whose key is in keep, groups them into one nested class per resource
     * type (types sorted by name, fields in R.txt order) and writes int[] values verbatim as array
     * initialisers.
     */
    String toJava(String pkg, Set<String> keep) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (Map.Entry<String, String[]> e : entries.entrySet()) {
        if (!keep.contains(e.getKey())) continue;
        String[] tn = e.getKey().split(" ");
        StringBuilder b = types.computeIfAbsent(tn[0], k -> new StringBuilder());
        String v = e.getValue()[1];
        if (e.getValue()[0].equals("int[]")) b.append("    public static final int[] ").append(tn[1]).append(" = ").append(v).append(";\n");
        else b.append("    public static final int ").append(tn[1]).append(" = ").append(v).append(";\n");
      }
      StringBuilder out = new StringBuilder("/* generated by build/AndroidPrep.java from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        out.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      return out.append("}\n").toString();
    }
  }

  // ---------------------------------------------------------------- files
  static List<String> split(String s, String re) {
    // Empty tokens are dropped, so an empty string gives an empty list.
    return Arrays.stream(s.split(re)).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) throw new IllegalStateException(f + " missing: maven-dependency-plugin build-classpath must run first");
    // Entries are split on the platform path separator and on line breaks, so "a.aar:b.aar" on a
    // platform using ':' gives two paths; an empty file gives none.
    return split(Files.readString(f), "[" + Pattern.quote(File.pathSeparator) + "\\n\\r]+").stream().map(Paths::get).collect(Collectors.toList());
  }

  static List<Path> walkFiles(Path root) throws IOException {
    // A missing root gives an empty list and a plain file gives itself; otherwise the regular
    // files are sorted, so every walk visits them in the same order from run to run.
    if (!Files.exists(root)) return List.of();
    if (Files.isRegularFile(root)) return List.of(root);
    try (Stream<Path> s = Files.walk(root)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Files are deleted when visited and each directory after its contents, so the tree, root
    // included, is removed bottom-up; a missing path is a no-op.
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
    });
  }

  static void copyTree(Path from, Path to) throws IOException {
    for (Path f : walkFiles(from)) {
      // Copies into an existing tree, overwriting files with the same relative path and leaving
      // other files in the target alone.
      Path t = to.resolve(from.relativize(f).toString());
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Each entry is normalised and must stay under dir; an entry such as "../x" makes the
        // whole unzip throw.
        Path out = dir.resolve(e.getName()).normalize();
        if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Sorted, duplicate-free paths of everything placed in the class directories; unpackJar and the
   * R class copy add to it, main writes it to unpacked-files.txt and the next run deletes those
   * files.
   */
  static final Set<String> UNPACKED = new TreeSet<>();

  /** Unpack a jar's classes and resources into a class directory; META-INF/services files are merged. */
  static void unpackJar(Path jar, Path dir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Directories, the jar manifest, module-info classes and signature files are not unpacked.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path out = dir.resolve(n).normalize();
        if (!out.startsWith(dir)) throw new IOException("bad entry " + n);
        Files.createDirectories(out.getParent());
        // Recorded before writing, including service files merged into an existing one.
        UNPACKED.add(out.toString());
        // An existing service file is merged, not replaced: its lines come first, new ones follow
        // and duplicates drop, so "a.B" plus "a.B\nc.D" gives "a.B" and "c.D".
        if (n.startsWith("META-INF/services/") && Files.exists(out)) {
          Set<String> lines = new LinkedHashSet<>(Files.readAllLines(out));
          lines.addAll(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")));
          Files.write(out, lines);
        } else {
          // Any other entry replaces a file of the same path.
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void run(List<String> cmd, Path logFile) throws IOException, InterruptedException {
    // stderr is merged into stdout and both go to logFile, replacing its previous content; waitFor
    // blocks until the tool exits.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(Files.readString(logFile));
      throw new IllegalStateException(cmd.get(0) + " failed (exit " + rc + "), see " + logFile);
    }
  }
}
