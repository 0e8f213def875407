#!/usr/bin/env python3
"""The build's Android step, run by Maven before the compile (see pom.xml).

1. Unpacks each AAR's classes.jar and libs/*.jar onto the class path: the main AARs into target/classes
   (kotlinc writes elsewhere, see pom.xml), the test-only ones (Robolectric's) into target/test-classes.
2. Copies each AAR's res/ and mends the values that Debian's old aapt cannot read.
3. Runs aapt over src/main/res, src/main/assets and the AARs' res: R classes for the app's packages and each
   AAR's package, and the resources apk.
4. Writes the Robolectric config file com/android/tools/test_config.properties.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.galrobex.xgt_app_android"
APP_PACKAGES = ["com.common.commonlib", "com.telvador.businessbase", "com.telvador.person", "com.telvador.company"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def inner_jars(aar):
    """Each class jar inside an AAR (classes.jar and libs/*.jar), opened."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                yield zipfile.ZipFile(io.BytesIO(z.read(name)))


def wanted(entry):
    return not entry.endswith("/") and (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"))


def unpack_classes(aar, dest):
    for jar in inner_jars(aar):
        for entry in filter(wanted, jar.namelist()):
            jar.extract(entry, dest)


def mend_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)

    def styleable(m):
        seen = set()
        out = []
        for attr in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)|<!--.*?-->|\s+|[^<]+", m.group(2), re.S):
            piece = attr.group(0)
            if piece.startswith("<attr"):
                name = re.search(r'name="([^"]+)"', piece).group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    piece = re.sub(r'\s+format="[^"]*"', "", piece)
            out.append(piece)
        return m.group(1) + "".join(out) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*[^/]>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def declare_ids(res):
    """Declares each @+id that the res uses in an ids file, unless a values file declares it already."""
    used, declared = set(), set()
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        used.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
            declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text))
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_build_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n")
            f.writelines('    <item type="id" name="%s"/>\n' % i for i in missing)
            f.write("</resources>\n")


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    base, build = sys.argv[1], sys.argv[2]
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(build, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(build, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]

    stamp = os.path.join(build, "aars", ".unpacked")
    if not os.path.exists(stamp):
        for aar in main_aars:
            unpack_classes(aar, classes)
        for aar in test_aars:
            unpack_classes(aar, test_classes)
        open(stamp, "w").close()

    res_root = os.path.join(build, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(res_root, name)
        with zipfile.ZipFile(aar) as z:
            members = [m for m in z.namelist() if m.startswith("res/") and not m.endswith("/")]
            if not members:
                continue
            z.extractall(dest, members)
        res = os.path.join(dest, "res")
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(path, "w", encoding="utf-8") as f:
                f.write(mend_values(text))
        declare_ids(res)
        res_dirs.append(res)
        packages.append(aar_package(aar))

    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(build, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--non-constant-id",
           "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in dict.fromkeys(APP_PACKAGES + packages) if p != APP_PACKAGE]
    cmd += ["--extra-packages", ":".join(extra), "-J", gen, "-F", apk]
    subprocess.run(cmd, check=True)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
