"""Puts the classes of each AAR that Maven copied into target/aar on the class path: the classes of
its classes.jar and libs/*.jar are unpacked into target/classes, with the Kotlin module files
that let Kotlin see their top-level functions."""
import io, pathlib, sys, zipfile

aars, classes = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
for aar in sorted(aars.glob("*.aar")):
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(outer.read(name))) as inner:
                    for entry in inner.namelist():
                        wanted = not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")
                        if wanted and not (classes / entry).exists():
                            inner.extract(entry, classes)
