#!/usr/bin/env python3
"""Android steps that Maven has no plug-in for here (run by pom.xml in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied into <build>/aars: its classes.jar goes
   into <build>/classes (androidx.test ones, Robolectric's, into <build>/test-classes), so that
   javac and the tests see them; its res/ goes to aapt.
2. Runs Debian's aapt on src/main/res with the libraries' res: R.java for the app and for every
   library package that reads its own R, and the resource package <build>/resources.ap_.
3. Writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target"))
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
aars, unpacked = os.path.join(build, "aars"), os.path.join(build, "aars-unpacked")
gen = os.path.join(build, "generated-sources/r")

res_dirs, packages = [], []
for dirpath, _, files in sorted(os.walk(aars)):
    for name in sorted(f for f in files if f.endswith(".aar")):
        rel = os.path.relpath(dirpath, aars)            # group/path/artifact/version
        dest = os.path.join(unpacked, rel.replace(os.sep, "_"))
        aar = os.path.join(dirpath, name)
        stamp = os.path.join(dest, ".stamp")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            open(stamp, "w").close()
        out = os.path.join(build, "test-classes" if rel.startswith("androidx") else "classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if not n.startswith("META-INF/")])
        if rel.startswith("androidx"):
            continue
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
       "-S", os.path.join(root, "src/main/res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(root, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(build, "resources.ap_")]
if subprocess.call(cmd) != 0:
    sys.exit("aapt failed")

config = os.path.join(build, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torvelio.yizhu\n"
            % (manifest, os.path.join(build, "resources.ap_")))
    if os.path.isdir(assets):
        f.write("android_merged_assets=%s\n" % assets)
