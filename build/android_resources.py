#!/usr/bin/env python3
"""Android resource step of the Maven build (no Android Gradle plugin here).

Usage: android_resources.py <project dir> <target dir> <framework-res.apk>

0. Clears target/staged-src, which Maven fills again with the sources in the build.
1. Unpacks each AAR of target/aars: classes.jar (and libs/*.jar) into target/aar-classes (kotlinc's classpath) and
   target/classes (javac's and the tests'), res/ into target/aar-res; the test-only AARs into target/test-classes.
2. Rewrites the AAR resources that Debian's aapt v1 rejects (`<id name="x"/>` becomes `<item type="id" .../>`),
   and maps the support-library classes that SmartRefreshLayout 2.x is built on to their androidx names (what
   Android's Jetifier does in a Gradle build).
3. Runs aapt on src/main/res and every AAR's res: target/resources.ap_ (loaded by Robolectric), the app's R and
   target/r/R.txt with every symbol.
4. Writes one R class per library package (from the library's R.txt names, with the app's ids), and a full copy
   for the in-tree library modules below.
"""
import os, re, shutil, subprocess, sys, zipfile

IN_TREE_LIBRARIES = ["com.example.speaklib"]

project, target, framework = sys.argv[1:4]
aars = os.path.join(target, "aars")
test_aars = os.path.join(target, "test-aars")
classes = os.path.join(target, "aar-classes")
aar_res = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
symbols = os.path.join(target, "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
res = os.path.join(project, "src", "main", "res")
assets = os.path.join(project, "src", "main", "assets")


def newest(*paths):
    times = [0]
    for path in paths:
        for root, _, files in os.walk(path) if os.path.isdir(path) else [("", [], [path])]:
            times += [os.path.getmtime(os.path.join(root, f)) for f in files if os.path.exists(os.path.join(root, f))]
    return max(times)


SUPPORT_TO_ANDROIDX = {
    b"android/support/design/widget/AppBarLayout": b"com/google/android/material/appbar/AppBarLayout",
    b"android/support/design/widget/CoordinatorLayout": b"androidx/coordinatorlayout/widget/CoordinatorLayout",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
    b"android/support/v4/app/FragmentActivity": b"androidx/fragment/app/FragmentActivity",
    b"android/support/v4/app/FragmentManager": b"androidx/fragment/app/FragmentManager",
    b"android/support/v4/content/ContextCompat": b"androidx/core/content/ContextCompat",
    b"android/support/v4/view/NestedScrollingChild": b"androidx/core/view/NestedScrollingChild",
    b"android/support/v4/view/NestedScrollingChildHelper": b"androidx/core/view/NestedScrollingChildHelper",
    b"android/support/v4/view/NestedScrollingParent": b"androidx/core/view/NestedScrollingParent",
    b"android/support/v4/view/NestedScrollingParentHelper": b"androidx/core/view/NestedScrollingParentHelper",
    b"android/support/v4/view/ScrollingView": b"androidx/core/view/ScrollingView",
    b"android/support/v4/view/ViewCompat": b"androidx/core/view/ViewCompat",
    b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
    b"android/support/v4/widget/NestedScrollView": b"androidx/core/widget/NestedScrollView",
    b"android/support/v7/widget/RecyclerView": b"androidx/recyclerview/widget/RecyclerView",
}


def to_androidx(name):
    name = name.group(0)
    if name.startswith(b"android/support/annotation/"):
        return b"androidx/annotation/" + name[len(b"android/support/annotation/"):]
    return SUPPORT_TO_ANDROIDX.get(name, name)


def jetify(data):
    """Renames support-library classes in the constant pool's UTF-8 entries; nothing else refers to their length."""
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = re.sub(rb"android/support/[A-Za-z0-9_/]+", to_androidx, data[pos + 3:pos + 3 + length])
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[pos:])


def unpack_classes(aar, into):
    for entry in aar.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            with zipfile.ZipFile(aar.open(entry)) as jar:
                for name in jar.namelist():
                    if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                        continue
                    data = jar.read(name)
                    if name.endswith(".class") and b"android/support/" in data:
                        data = jetify(data)
                    path = os.path.join(into, name)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)


def unpack():
    for name in sorted(set(os.listdir(test_aars)) - set(os.listdir(aars))):
        with zipfile.ZipFile(os.path.join(test_aars, name)) as aar:
            unpack_classes(aar, os.path.join(target, "test-classes"))
    libraries = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(aar_res, name[:-4])
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            unpack_classes(aar, classes)
            for entry in aar.namelist():
                if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    aar.extract(entry, out)
        for root, _, files in os.walk(os.path.join(out, "res")):
            if os.path.basename(root).startswith("values"):
                for f in files:
                    path = os.path.join(root, f)
                    text = open(path, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(path, "w", encoding="utf-8").write(fixed)
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
        libraries.append((package.group(1), out))
    return libraries


def read_symbols(path):
    table = {}
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            table[(rtype, name)] = (kind, value)
    return table


def write_r(package, names, table):
    by_type = {}
    for key in names:
        if key in table:
            by_type.setdefault(key[0], {})[key[1]] = table[key]
    lines = ["/* Generated by build/android_resources.py. */", "package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name, (kind, value) in sorted(by_type[rtype].items()):
            if kind == "int[]":
                value = "{" + value.strip()[1:-1] + "}"
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    shutil.rmtree(os.path.join(target, "staged-src"), ignore_errors=True)
    if os.path.exists(apk) and newest(apk) > newest(aars, test_aars, res, manifest, assets, __file__):
        return
    for folder in (aar_res, gen, symbols, classes):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    os.makedirs(classes, exist_ok=True)
    libraries = unpack()
    shutil.copytree(classes, os.path.join(target, "classes"), dirs_exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
               "-J", gen, "--output-text-symbols", symbols, "-F", apk, "-S", res]
    for _, out in libraries:
        if os.path.isdir(os.path.join(out, "res")):
            command += ["-S", os.path.join(out, "res")]
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)
    table = read_symbols(os.path.join(symbols, "R.txt"))
    names = {}
    for package, out in libraries:
        names.setdefault(package, set()).update(read_symbols(os.path.join(out, "R.txt")))
    for package in IN_TREE_LIBRARIES:
        names[package] = set(table)
    for package, keys in names.items():
        if keys:
            write_r(package, keys, table)


main()
