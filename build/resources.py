"""Makes R and the resource package with Debian's aapt: the app's res/, assets/ and manifest, with the res/ of
each AAR that Maven copied, so that the libraries' R classes exist and their ids resolve.

Old aapt reads AAR resources only after small rewrites: <id> tags become <item type="id">, a format
given again to a framework attribute is dropped, and a framework attribute that the framework-res
here does not know is left out of its styleable (its R field, from the AAR's R.txt, stays)."""
import pathlib, re, shutil, subprocess, sys, zipfile

aars, target, basedir, framework = (pathlib.Path(a) for a in sys.argv[1:5])
work, rdir = target / "aar-res", target / "generated-sources" / "r"
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(rdir, ignore_errors=True)
rdir.mkdir(parents=True)
libs = []  # (package, res dir, R.txt)
for aar in sorted(aars.glob("*.aar")):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not any(n.startswith("res/") and not n.endswith("/") for n in names):
            continue
        out = work / aar.stem
        for n in names:
            if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                z.extract(n, out)
    package = re.search(r'package="([^"]+)"', (out / "AndroidManifest.xml").read_text()).group(1)
    libs.append((package, out / "res", out / "R.txt"))


def rewrite(path, unknown):
    s = path.read_text()
    s = re.sub(r"<id name=", '<item type="id" name=', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    for attr in unknown:
        s = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", s)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            seen.add(a.group(1) if a else None)
            lines.append(line)
        return "\n".join(lines)

    path.write_text(re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, s, flags=re.S))


unknown = set()
while True:
    for _, res, _ in libs:
        for values in res.glob("values*/*.xml"):
            rewrite(values, unknown)
    cmd = ["aapt", "package", "-f", "-m", "-J", str(rdir), "-M", str(basedir / "src/main/AndroidManifest.xml"),
           "-S", str(basedir / "src/main/res")]
    for _, res, _ in libs:
        cmd += ["-S", str(res)]
    if libs:
        cmd += ["--auto-add-overlay", "--extra-packages", ":".join(p for p, _, _ in libs)]
    if (basedir / "src/main/assets").is_dir():
        cmd += ["-A", str(basedir / "src/main/assets")]
    cmd += ["-I", str(framework), "-F", str(target / "resources.ap_")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    missing = set(re.findall(r"unable to find attribute android:(\w+)", run.stderr))
    if run.returncode == 0:
        break
    if not missing - unknown:
        sys.exit(run.stderr)
    unknown |= missing

# Fields of a library's R.txt that its generated R lacks (framework attributes left out above).
for package, _, rtxt in libs:
    java = rdir / package.replace(".", "/") / "R.java"
    if not rtxt.exists() or not java.exists():
        continue
    source = java.read_text()
    declared, extra = set(re.findall(r"public static final int (\w+)\s*=", source)), {}
    for line in rtxt.read_text().splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4 and parts[0] == "int" and parts[2] not in declared:
            extra.setdefault(parts[1], []).append("        public static final int %s = %s;" % (parts[2], parts[3]))
    for kind, lines in extra.items():
        source = re.sub(r"(public static final class %s \{)" % kind, lambda m: m.group(1) + "\n" + "\n".join(lines), source, count=1)
    java.write_text(source)
