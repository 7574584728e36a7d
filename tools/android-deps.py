#!/usr/bin/env python3
"""Dev-time helper, not part of the build. Maven cannot resolve Gradle-published Android
POMs by itself (AARs named without <type>aar</type>, hard [x] ranges that clash, nearest-wins
picking old versions), so the pom lists the whole closure, each entry with its type and with
all its own dependencies excluded.  This prints those <dependency> lines, resolved the way
Gradle would: highest requested version wins, and the <dependencyManagement> of every POM
in the graph counts as Gradle constraints (keeps e.g. androidx.lifecycle aligned); AAR or jar
comes from each POM's <packaging>.  POMs missing from ~/.m2 are fetched with one
'mvn dependency:resolve' per round.
Usage: tools/android-deps.py g:a:v [g:a:v ...]     (the app's direct dependencies)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Download POMs (no artifacts) for coords with one Maven run."""
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                   stdout=subprocess.DEVNULL)

def text(e, tag, default=""):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else default

_cache = {}
def load(g, a, v):
    """-> (packaging, props, managed{(g,a):v}, deps[...]) with parent POMs merged."""
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props, managed = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pp = load(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))
        if pp is None:
            raise KeyError((text(par, "groupId"), text(par, "artifactId"), text(par, "version")))
        props.update(pp[1]); managed.update(pp[2])
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    props.update({"project.version": v, "pom.version": v, "version": v,
                  "project.groupId": g, "project.artifactId": a})
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
        if text(d, "scope") == "import":
            bom = load(dg, da, dv)
            if bom is None:
                raise KeyError((dg, da, dv))
            for k, bv in bom[2].items():
                managed.setdefault(k, bv)
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if text(d, "optional") == "true" or text(d, "scope", "compile") not in ("compile", "runtime"):
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version")) or managed.get((dg, da), "")
        excl = {(text(x, "groupId"), text(x, "artifactId")) for x in d.findall(f"{NS}exclusions/{NS}exclusion")}
        deps.append((dg, da, dv, excl, text(d, "type", "jar")))
    res = (text(root, "packaging", "jar"), props, managed, deps)
    _cache[key] = res
    return res

def vkey(v):
    v = v.strip("[]()").split(",")[0]
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit():
            out.append((2, int(part), ""))
        else:
            q = {"alpha": 0, "beta": 1, "rc": 2}.get(re.sub(r"\d+$", "", part.lower()), -1)
            n = re.search(r"(\d+)$", part)
            out.append((1 if q >= 0 else 0, q, int(n.group(1)) if n else 0))
    return out + [(1.5, 0, 0)]  # release > qualifiers

def clean(v):
    return v.strip("[]()").split(",")[0]

def main(roots):
    roots = [tuple(r.split(":")) for r in roots]
    selected = {(g, a): v for g, a, v in roots}
    while True:
        wanted, missing, seen = {}, set(), set()
        stack = [((g, a), frozenset()) for g, a, _ in roots]
        while stack:
            ga, excl = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = selected[ga]
            try:
                info = load(ga[0], ga[1], v)
            except KeyError as k:
                missing.add(k.args[0]); continue
            if info is None:
                missing.add((ga[0], ga[1], v)); continue
            for dg, da, dv, dex, _ in info[3]:
                if (dg, da) in excl or (dg, "*") in excl or ("*", "*") in excl:
                    continue
                wanted.setdefault((dg, da), set()).add(clean(dv))
                if (dg, da) not in selected:
                    selected[(dg, da)] = clean(dv)
                stack.append(((dg, da), excl | frozenset(dex)))
        for ga in list(seen):  # Gradle publishes constraints (group alignment) as POM dependencyManagement
            info = load(ga[0], ga[1], selected[ga])
            for (cg, ca), cv in (info[2].items() if info else []):
                if (cg, ca) in seen and cv and not cv.startswith("$"):
                    wanted.setdefault((cg, ca), set()).add(clean(cv))
        if missing:
            print(f"fetching {len(missing)} POMs: {sorted(missing)}", file=sys.stderr)
            fetch(sorted(missing)); _cache.clear()
            continue
        changed = False
        for ga, vs in wanted.items():
            best = max(vs | ({selected[ga]} if ga in [(g, a) for g, a, _ in roots] else set()), key=vkey)
            if selected.get(ga) != best:
                selected[ga] = best; changed = True
        if not changed:
            break
    ids = {ga for ga in seen}
    for ga in sorted(seen):
        v = selected[ga]
        pk = load(ga[0], ga[1], v)[0]
        if pk == "pom":                      # e.g. kotlin-stdlib-common 2.x: nothing to put on a class path
            continue
        if ga[1].endswith("-jvm") and (ga[0], ga[1][:-4] + "-android") in ids:
            continue                         # KMP library: Gradle takes the -android variant only
        t = "" if pk in ("jar", "bundle") else f"<type>{pk}</type>"
        print(f"    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

if __name__ == "__main__":
    main(sys.argv[1:])
